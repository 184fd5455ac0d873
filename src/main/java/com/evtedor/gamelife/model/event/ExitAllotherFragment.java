/*
 * Carries one boolean, exitlogin, set at construction and left public.
 */
package com.evtedor.gamelife.model.event;

public class ExitAllotherFragment {
    public ExitAllotherFragment(boolean exitlogin) {
        this.exitlogin = exitlogin;
    }
    public boolean exitlogin;
}
