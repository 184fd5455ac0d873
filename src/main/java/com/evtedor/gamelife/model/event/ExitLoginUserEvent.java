/*
 * Carries one boolean, exitlogin, set at construction and left public.
 */
package com.evtedor.gamelife.model.event;

public class ExitLoginUserEvent {
    public ExitLoginUserEvent(boolean exitlogin) {
        this.exitlogin = exitlogin;
    }
    public boolean exitlogin;
}
