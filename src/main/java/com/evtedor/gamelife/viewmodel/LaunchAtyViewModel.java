/*
 * Binding the launch screen's view first initializes the user id and then registers the device
 * with XGPushManager. Registration is asynchronous. On success the returned token is saved in Hawk
 * under Constant.xinGeToken; on failure only a log line is written.
 */
package com.evtedor.gamelife.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.qualario.comments.frame.AbstractViewModel;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.User.UserInfo;
import com.evtedor.gamelife.viewmodel.view.ILaunchAty;

/**
 * <p>描述：启动页viewModel层</p>
 */

public class LaunchAtyViewModel extends AbstractViewModel<ILaunchAty>{


    @Override
    public void onBindView(@NonNull ILaunchAty view) {
        super.onBindView(view);
        UserInfo.initUserId();
        register();
    }
    
 // 注册信鸽推送，获取Token并保存，然后启动推送服务
    public void register() {
        // Any exception thrown while setting up push is printed and swallowed, so binding the view
        // does not fail because of push setup.
        try {

            // The context comes from PassengerApp rather than from the bound view, so registration
            // does not depend on the view.
            Context mContext= PassengerApp.getsInstance().getApplicationContext();
            XGPushConfig.enableDebug(mContext, true);
            XGPushManager.registerPush(mContext, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    try {
                        Hawk.put(Constant.xinGeToken,data);
                        Log.d("TPush", "注册成功，设备token为：" + data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            });
            // The push service is started as soon as registerPush returns, without waiting for
            // either callback, so it starts whether or not registration later succeeds.
            Intent xgService = new Intent(mContext, XGPushService.class);
            mContext.startService(xgService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
