/*
 * Carries a single ifFinsh flag; the inherited message and result stay null and false.
 */
package com.evtedor.gamelife.model.event;

public class OtherAtyFinishEvent extends BaseEvent {//退出所有的Aty 除主页面


    public boolean ifFinsh;

    public OtherAtyFinishEvent(boolean ifFinsh) {
        this.ifFinsh = ifFinsh;
    }
}
