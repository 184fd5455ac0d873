/*
 * View contract with one callback, obtainData, that passes a NormalHeroRespone to the view.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.NormalHeroRespone;

public interface IChinaNormalHeroFragment extends IView {

    void obtainData(NormalHeroRespone beans);
}
