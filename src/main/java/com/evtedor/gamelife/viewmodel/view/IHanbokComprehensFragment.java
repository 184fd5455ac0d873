/*
 * View contract with one callback, obtainData, that hands the view a SummonerBean.
 */
package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.SummonerBean;

public interface IHanbokComprehensFragment extends IView {
    void obtainData(SummonerBean summonerBean);
}
