/** Stand-in for the umeng social SDK (4.x API): the QQ sign-on handler (a no-op). */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        mExtraData.put("appId", appId);
        mExtraData.put("appKey", appKey);
    }
}
