/**
 * Stand-in for the Tencent XG push SDK: push is a service not rebuilt here, so registration always
 * fails (no device token is ever handed out). Messages can still be delivered to an
 * {@link XGPushBaseReceiver} by broadcasting {@link #ACTION_PUSH_MESSAGE} or {@link #ACTION_FEEDBACK}
 * with the extras below.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    /** Broadcast action of a text (pass-through) message; delivered to onTextMessage. */
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    /** Broadcast action of a notification click; delivered to onNotifactionClickedResult. */
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    /** String extra: the message content. */
    public static final String EXTRA_CONTENT = "content";
    /** String extra: the custom content (a JSON text). */
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    /** Error code given to onFail: there is no push service to register with. */
    public static final int ERROR_NO_SERVICE = -1;

    private XGPushManager() {
    }

    /** Registers nowhere: always calls onFail, so no token is stored. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERROR_NO_SERVICE, "XG push stand-in: no push service, not registered");
        }
    }
}
