/** Stand-in for the umeng social SDK (4.x API): the Sina Weibo sign-on handler (a no-op). */
package com.umeng.socialize.sso;

import android.content.Context;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler(Context context) {
    }
}
