package com.evtedor.gamelife.viewmodel.view;

import com.qualario.comments.frame.IView;
import com.evtedor.gamelife.net.response.HanbokAnalsyRes;
import com.evtedor.gamelife.net.response.HanbokHeroHead;

import java.util.List;

/**
 * Despite the parameter names, both callbacks receive lists of ItemBean, from HanbokAnalsyRes and
 * from HanbokHeroHead.
 */
public interface IHanbokOnlineAnalysisFrg extends IView {
    void requestMainData(List<HanbokAnalsyRes.ItemBean> adapter);

    void obtainData(List<HanbokHeroHead.ItemBean> adapter);
}
