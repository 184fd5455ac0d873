/*
 * View contract with one callback, obtainData, through which a FindHeroStatistics result reaches
 * the view.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.FindHeroStatistics;

public interface IHanbokHeroStatisticsFragment extends IView {
    void obtainData(FindHeroStatistics findHeroStatistics);
}
