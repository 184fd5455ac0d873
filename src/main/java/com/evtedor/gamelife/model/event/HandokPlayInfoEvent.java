/*
 * Carries one SummonerBean.ItemBean.PlayerBean reference in a public field, stored as given by the
 * constructor.
 */
package com.evtedor.gamelife.model.event;

import com.evtedor.gamelife.net.response.SummonerBean;

public class HandokPlayInfoEvent {
    public HandokPlayInfoEvent(SummonerBean.ItemBean.PlayerBean playerBean) {
        this.playerBean = playerBean;
    }

    public SummonerBean.ItemBean.PlayerBean playerBean;
}
