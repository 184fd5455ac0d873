/**
 * Stand-in for the Tencent XG push SDK: the receiver the app extends. It turns a broadcast of
 * {@link XGPushManager#ACTION_PUSH_MESSAGE} into onTextMessage and one of
 * {@link XGPushManager#ACTION_FEEDBACK} into onNotifactionClickedResult, with the content taken from
 * the extras {@link XGPushManager#EXTRA_CONTENT} and {@link XGPushManager#EXTRA_CUSTOM_CONTENT}.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String content = intent.getStringExtra(XGPushManager.EXTRA_CONTENT);
        String customContent = intent.getStringExtra(XGPushManager.EXTRA_CUSTOM_CONTENT);
        if (XGPushManager.ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(content, customContent));
        } else if (XGPushManager.ACTION_FEEDBACK.equals(intent.getAction())) {
            onNotifactionClickedResult(context, new XGPushClickedResult(content, customContent));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
