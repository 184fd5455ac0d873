/** Stand-in for the umeng social SDK (4.x API): the WeChat sign-on handler (a no-op). */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    public UMWXHandler(Context context, String appId, String appSecret) {
        mExtraData.put("appId", appId);
        mExtraData.put("appSecret", appSecret);
    }
}
