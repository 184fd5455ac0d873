/*
 * Receiver for XG push callbacks: registration, unregistration and tag results are only logged.
 * Text messages parse their custom content into an XgModel and hand the message content to the
 * listener held by MessageCall with type 1. Notification clicks parse the custom content as JSON
 * and read the caption, url, messageID and type fields.
 */
package com.evtedor.gamelife.util.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.evtedor.gamelife.net.response.XgModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * One Gson instance reused for every text message.
     */
    private Gson gson=new Gson();

    public MessageReceiver() {
    }


    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        Log.d("xgmessage", "onRegisterResult");
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        Log.d("xgmessage", "onUnregisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Log.d("xgmessage", "onSetTagResult");
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Log.d("xgmessage", "onDeleteTagResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String customContent=  message.getCustomContent();
        String content=message.getContent();
        XgModel bean= gson.fromJson(customContent,XgModel.class);
        // Needs a listener set through MessageCall first; if none is set the getter returns null
        // and this call throws.
        MessageCall.getOnBrandItemClickListener().doClick(1,content);
        Log.d("xgmessage", "onTextMessage");
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        Log.d("xgmessage", "onNotifactionClickedResult");
        //获取自定义key-value
        String customContent = message.getCustomContent();
        // Empty or null custom content skips parsing entirely.
        if (!TextUtils.isEmpty(customContent)) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(customContent);
                // Missing keys fall back to defaults: empty strings for the text fields and 200
                // for type; malformed JSON goes to the catch and is only printed.
                String caption = obj.optString("caption", "");
                String url = obj.optString("url", "");
                String messageID = obj.optString("messageID", "");
                int typeValue = obj.optInt("type", 200);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        Log.d("xgmessage", "onNotifactionShowedResult");
    }
}
