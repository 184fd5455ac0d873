/*
 * View contract with one callback, obtainData, through which a MathListResponse reaches the view.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.MathListResponse;

public interface IChinaMathListFragment extends IView {
    void obtainData(MathListResponse mathListResponse);
}
