/**
 * Stand-in for the umeng social SDK (4.x API): the shared configuration. There is no SSO client
 * here, so no handler is ever found for a request code.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    private static final SocializeConfig INSTANCE = new SocializeConfig();

    private String sinaCallbackUrl;

    public static SocializeConfig getSocializeConfig() {
        return INSTANCE;
    }

    public void setSinaCallbackUrl(String url) {
        sinaCallbackUrl = url;
    }

    public String getSinaCallbackUrl() {
        return sinaCallbackUrl;
    }

    /** Always null: no SSO handler takes activity results. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }

    /** No toasts are shown anyway. */
    public void closeToast() {
    }

    /** No listeners are kept, so there is nothing to drop. */
    public void cleanListeners() {
    }
}
