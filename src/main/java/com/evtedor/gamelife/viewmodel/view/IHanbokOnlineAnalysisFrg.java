package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.HanbokAnalsyRes;
import com.evtedor.gamelife.net.response.HanbokHeroHead;

import java.util.List;

/**
 * Both callbacks receive lists of ItemBean: the matchup rows from HanbokAnalsyRes and the heroes
 * from HanbokHeroHead.
 */
public interface IHanbokOnlineAnalysisFrg extends IView {
    void requestMainData(List<HanbokAnalsyRes.ItemBean> rows);

    void obtainData(List<HanbokHeroHead.ItemBean> heroes);
}
