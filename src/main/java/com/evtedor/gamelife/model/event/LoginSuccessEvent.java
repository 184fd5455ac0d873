/*
 * Carries a UserBean, fixed at construction, plus a login-success flag that only the two-argument
 * constructor can set.
 */
package com.evtedor.gamelife.model.event;

import com.evtedor.gamelife.net.response.UserBean;

public class LoginSuccessEvent {
    private final UserBean entity;

    public UserBean getEntity() {
        return entity;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    private boolean isLoginSuccess;
    
    /**
     * This form leaves isLoginSuccess false, so isLoginSuccess() returns false unless the
     * two-argument constructor was used.
     */
    public LoginSuccessEvent(UserBean entity) {
        this.entity = entity;
    }

    public LoginSuccessEvent(UserBean entity, boolean isLoginSuccess) {
        this.entity = entity;
        this.isLoginSuccess = isLoginSuccess;
    }
}
