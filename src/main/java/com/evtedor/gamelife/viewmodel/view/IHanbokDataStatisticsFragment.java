/*
 * View contract with one callback, obtainData, through which a FindChampionsStatistics result
 * reaches the view.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.FindChampionsStatistics;

public interface IHanbokDataStatisticsFragment extends IView {
    void obtainData(FindChampionsStatistics findChampionsStatistics);
}
