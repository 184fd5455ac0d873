/*
 * View contract with one callback, obtainData, through which a HanbokRuneResponse reaches the
 * view.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.HanbokRuneResponse;

public interface IHanbokRuneFragment extends IView {
    void obtainData(HanbokRuneResponse hanbokRuneResponse);
}
