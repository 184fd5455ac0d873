/*
 * View contract whose obtainData takes a GameDetail, the same signature as IPlayDataCompareFrag.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.GameDetail;

public interface IPlayMathDetailFrag extends IView {
    void obtainData(GameDetail gameDetail);
}
