/*
 * Runs third-party login through the Umeng social SDK for QQ, WEIXIN and SINA. login registers the
 * platform handlers on first use, shows a loading dialog and starts OAuth. umAuthListener takes
 * the returned uid through checkAccount to getThreeInfo, which fetches the profile, maps it into a
 * UMUserInfo and calls the app's Login API. A successful response goes to LoginUtils.loginSuccess
 * and a LoginSuccessEvent on the bus. The singleton keeps mContext, from and mDialog between these
 * asynchronous steps, and the hosting activity must forward onActivityResult so SSO results reach
 * their handler.
 */
package com.evtedor.gamelife.util.login;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.qualario.comments.util.MapUtil;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.evtedor.gamelife.R;
import com.evtedor.gamelife.groble.BusProvider;
import com.evtedor.gamelife.model.event.LoginSuccessEvent;
import com.evtedor.gamelife.net.callback.JsonCallback;
import com.evtedor.gamelife.net.response.UserBean;
import com.evtedor.gamelife.util.ApiUtils;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.widget.dialog.DialogUtil;

import java.lang.reflect.Method;
import java.util.Map;

import ricky.oknet.utils.Cons;

public class UMLogin {
    private static final String TAG = UMLogin.class.getSimpleName();
    /**
     * Replaced on every login; dismissed when authorization or the profile step ends.
     */
    private DialogUtil mDialog;
    /**
     * Null until the first login, which is what triggers platform registration. The listeners use
     * it for toasts and profile lookup, and logout does nothing while it is null.
     */
    private Context mContext;
    private static final int REQUEST_THIRD_PERFECT_CODE = 1008;
    /**
     * Passed on to LoginUtils.loginSuccess; logout resets it to an empty string.
     */
    private String from;
    /**
     * 删除授权监听器
     */
    private SocializeListeners.SocializeClientListener umDelAuthListener = new SocializeListeners.SocializeClientListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(int i, SocializeEntity socializeEntity) {
            Log.d(TAG, "onComplete, i = " + i);
        }
    };

    /**
     * The single SDK service used here for OAuth, profile lookup, revoking authorization and
     * resolving SSO handlers.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService(
            "com.umeng.share");

    private static UMLogin mInstance;

    private UMLogin() {

    }

    /**
     * Created lazily on the first call; later calls return the same instance with its state.
     */
    public static UMLogin getInstance() {
        if (mInstance == null) {
            mInstance = new UMLogin();
        }
        return mInstance;
    }

    private SocializeListeners.UMAuthListener umAuthListener = new SocializeListeners.UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
            // Without a uid the chain stops here: the dialog closes and a failure toast is shown.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("uid"))) {
                String uid = bundle.getString("uid");
                checkAccount(share_media, uid);
            } else {
                dismissLoginDialog();
                Toast.makeText(mContext, R.string.thread_auth_failed, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SocializeException e, SHARE_MEDIA share_media) {
            dismissLoginDialog();
            // The toast text is the localized prefix followed by the SDK's exception message.
            String error = mContext.getResources().getString(R.string.thread_auth_error) + e.getMessage();
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoginDialog();
        }
    };

    private void checkAccount(SHARE_MEDIA share_media, String uid) {
        if (share_media == SHARE_MEDIA.QQ) {

        } else if (share_media == SHARE_MEDIA.WEIXIN) {

        } else if (share_media == SHARE_MEDIA.SINA) {

        }
        // Every platform reaches this call, including ones matched by none of the branches above.
        getThreeInfo(share_media, uid);
    }

    private void getThreeInfo(final SHARE_MEDIA share_media, final String uid) {
        getPlatformInfo(share_media, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int i, Map<String, Object> map) {
                // typeId is set to 1 for QQ, 2 for WEIXIN, 3 for SINA and 0 for anything else.
                UMUserInfo userInfo = new UMUserInfo();
                userInfo.uid = uid;
                if (share_media == SHARE_MEDIA.QQ) {
                    // QQ fields are copied only when present, so missing ones stay null.
                    if (map.get("screen_name") != null)
                        userInfo.nickName = (String) map.get("screen_name");
                    if (map.get("profile_image_url") != null)
                        userInfo.headUrl = (String) map.get("profile_image_url");
                    if (map.get("gender") != null) userInfo.gender = (String) map.get("gender");
                    userInfo.typeId = 1;

                } else if (share_media == SHARE_MEDIA.WEIXIN) {

                    userInfo.nickName = (String) map.get("nickname");
                    userInfo.headUrl = (String) map.get("headimgurl");

                    // WEIXIN reports sex as an integer: 1 maps to "男", and any other value, such
                    // as 2, maps to "女".
                    int sex = (Integer) map.get("sex");
                    if ((1) == sex) userInfo.gender = "男";
                    else userInfo.gender = "女";
                    userInfo.typeId = 2;

                } else if (share_media == SHARE_MEDIA.SINA) {
                    userInfo.typeId = 3;
                    userInfo.nickName = (String) map.get("screen_name");
                    userInfo.headUrl = (String) map.get("profile_image_url");
                    // SINA gender 1 maps to "男"; every other value maps to "女".
                    if ((int) map.get("gender") == 1)
                        userInfo.gender = "男";
                    else
                        userInfo.gender = "女";

                } else {
                    userInfo.typeId = 0;
                }
                // The stored push token, or an empty string if none has been saved.
                String token = Hawk.get(Constant.xinGeToken, "");
                // The request is asynchronous and sends the fixed first argument 2 plus uid,
                // nickname, avatar and token. It does not send typeId or gender.
                ApiUtils.Instance.getApi().Login(2, userInfo.uid, userInfo.nickName, userInfo.headUrl, token).execute(new JsonCallback<UserBean>() {
                    @Override
                    public void onSuccess(boolean isFromCache, UserBean dataBean) {
                        if (dataBean != null) {
                            // A null message means loginSuccess shows no toast.
                            LoginUtils.loginSuccess(dataBean.getItem(), from, null);
                            BusProvider.getInstance().post(new LoginSuccessEvent(dataBean, true));
                        } else {
                            TS.Ls("登录接口：" + (dataBean == null ? "" : dataBean.getMsg()));
                        }
                    }

                    @Override
                    public void onFailure(Cons.Error error, int errorType, String message) {
                        TS.Ls("登录接口：" + message);
                    }
                });
                // Runs right after the request is issued, so the dialog closes before the login
                // response arrives.
                dismissLoginDialog();
            }
        });
    }

    private void addQQQZonePlatform(Context context) {
        //qq
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        // The context is cast to Activity, so the first login must be given an Activity or this
        // throws.
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler((Activity) context, appId, appKey);
        qqSsoHandler.addToSocialSDK();
    }


    /**
     * 添加微信平台
     */
    private void addWXPlatform(Context context) {
        String appId = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        //微信
        UMWXHandler wxHandler = new UMWXHandler(context, appId, appSecret);
        wxHandler.addToSocialSDK();
    }

    private void addSinaPlatform(Context context) {
        SinaSsoHandler sinaHandler = new SinaSsoHandler(context);
        // The app key goes in through mExtraData, and the callback URL is set on the shared
        // controller config.
        sinaHandler.mExtraData.put("appKey", "YOUR_SINA_APP_KEY");
        sinaHandler.addToSocialSDK();
        mController.getConfig().setSinaCallbackUrl("http://sns.whalecloud.com/sina2/callback");
    }

    /**
     * Reads a system property through reflection on SystemProperties.get. defaultValue is returned
     * only when reflection throws. On success the lookup's own default is "", so a missing key
     * yields an empty string.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, ""));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 授权
     */
    public void login(Context context, SHARE_MEDIA share_media, String from) {
        // If the WEIXIN app is missing, the user gets a toast and no dialog or OAuth starts.
        if (SHARE_MEDIA.WEIXIN == share_media) {
            if (!MapUtil.isAvilible(context, getPackName(share_media))) {
                Toast.makeText(context, R.string.weixin_not_install, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (SHARE_MEDIA.QQ == share_media) {
            // If the QQ app is missing, login stops silently on 64-bit ABIs ("arm64-v8a" by
            // substring, mips64 and x86_64 by equality). Other ABIs such as "armeabi-v7a", or an
            // empty value, continue to OAuth.
            if (!MapUtil.isAvilible(context, getPackName(share_media))) {
                String cpu = getSystemProperty("ro.product.cpu.abi", "arm");
                if (cpu.contains("arm64-v8a") || cpu.equals("mips64") || cpu.equals("x86_64")) {
                    return;
                }
            }

        }
        // Platform handlers are registered only once, while mContext is still null; later logins
        // reuse them.
        if (mContext == null) {
            mContext = context;
            addWXPlatform(context);
            addQQQZonePlatform(context);
            addSinaPlatform(context);
        }
        this.from = from;
        // Replaced on every call so later toasts and profile lookups use the newest context.
        mContext = context;
        showLoginDialog(context);

        // The result arrives in umAuthListener; the dialog is shown first so every listener branch
        // has one to dismiss.
        mController.doOauthVerify(context, share_media, umAuthListener);
    }

    /**
     * Gives the installed-app package for WEIXIN and QQ; any other platform gets null.
     */
    private String getPackName(SHARE_MEDIA share_media) {
        if (SHARE_MEDIA.WEIXIN == share_media)
            return "com.tencent.mm";
        else if (SHARE_MEDIA.QQ == share_media)
            return "com.tencent.mobileqq";
        return null;
    }

    /**
     * 注销所有的方式：QQ, 微信, 新浪微博
     */
    public void logout() {
        // Before any login, mContext is null, so nothing is revoked and from is left unchanged.
        if (mContext != null && mController != null && umDelAuthListener != null) {
            mController.deleteOauth(mContext, SHARE_MEDIA.QQ, umDelAuthListener);
            mController.deleteOauth(mContext, SHARE_MEDIA.WEIXIN, umDelAuthListener);
            mController.deleteOauth(mContext, SHARE_MEDIA.SINA, umDelAuthListener);
            from = "";
        }
    }

    private void showLoginDialog(Context context) {
        // The old dialog is dismissed before it is replaced, so only one loading dialog is shown
        // at a time.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new DialogUtil(context, null);
        mDialog.showLoading(new DialogFragment());
    }

    private void dismissLoginDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // The SSO handler is found by request code; codes with no handler are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void getPlatformInfo(SHARE_MEDIA share_media, SocializeListeners.UMDataListener listener) {
        // Uses the context stored by the latest login, not one passed in.
        mController.getPlatformInfo(mContext, share_media, listener);
    }

}
