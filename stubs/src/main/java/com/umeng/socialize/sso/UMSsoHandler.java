/** Stand-in for the umeng social SDK (4.x API): a platform's single-sign-on handler; here it does nothing. */
package com.umeng.socialize.sso;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public abstract class UMSsoHandler {

    public Map<String, String> mExtraData = new HashMap<String, String>();

    /** Nothing to register with. */
    public void addToSocialSDK() {
    }

    /** No SSO client runs, so there is no result to take. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
