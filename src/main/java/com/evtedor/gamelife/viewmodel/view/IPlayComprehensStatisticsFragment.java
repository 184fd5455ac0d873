/*
 * View contract with one callback, obtainData, through which a GetUserSummary result reaches the
 * view.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.GetUserSummary;

public interface IPlayComprehensStatisticsFragment extends IView {
    void obtainData(GetUserSummary getUserSummary);
}
