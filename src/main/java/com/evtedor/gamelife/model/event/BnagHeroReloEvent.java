/*
 * Carries one GameRuneResponse.ItemBean in a public field; the constructor stores that reference
 * as given.
 */
package com.evtedor.gamelife.model.event;

import com.evtedor.gamelife.net.response.GameRuneResponse;

public class BnagHeroReloEvent {
    public GameRuneResponse.ItemBean playerBean;

    public BnagHeroReloEvent(GameRuneResponse.ItemBean playerBean) {
        this.playerBean = playerBean;
    }
}
