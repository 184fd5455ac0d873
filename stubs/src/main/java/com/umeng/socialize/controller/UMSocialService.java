/**
 * Stand-in for the umeng social SDK (4.x API): sign-in and share are services not rebuilt here, and
 * nothing goes to the network.
 * <p>
 * Sign-in takes its identity from the Java system properties {@code umeng.login.uid},
 * {@code umeng.login.nickname} and {@code umeng.login.avatar}, read at each call: with a uid the
 * sign-in completes, without one it is cancelled.
 * <p>
 * A share only records the content and platform in {@link #lastShareContent} and
 * {@link #lastSharePlatform}, then reports success.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    public static final String PROP_UID = "umeng.login.uid";
    public static final String PROP_NICKNAME = "umeng.login.nickname";
    public static final String PROP_AVATAR = "umeng.login.avatar";

    /** The content of the last share, whatever the service. */
    public static volatile BaseShareContent lastShareContent;
    /** The platform of the last share. */
    public static volatile SHARE_MEDIA lastSharePlatform;

    private final SocializeEntity entity;
    private final Map<SHARE_MEDIA, BaseShareContent> shareMedia =
            new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public SocializeEntity getEntity() {
        return entity;
    }

    /** Signs in as the uid of the setting {@link #PROP_UID}; without one the sign-in is cancelled. */
    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        String uid = System.getProperty(PROP_UID);
        if (TextUtils.isEmpty(uid)) {
            listener.onCancel(platform);
            return;
        }
        listener.onStart(platform);
        Bundle value = new Bundle();
        value.putString("uid", uid);
        listener.onComplete(value, platform);
    }

    /** Nothing is stored, so removing the authorisation always succeeds. */
    public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        listener.onComplete(StatusCode.ST_CODE_SUCCESSED, entity);
    }

    /**
     * The signed-in user's profile from the settings, with the keys each platform gives: QQ and Sina
     * "screen_name", "profile_image_url", "gender" (QQ a text, Sina 1 = male); WeChat "nickname",
     * "headimgurl", "sex" (1 = male).
     */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        String nickname = System.getProperty(PROP_NICKNAME, "");
        String avatar = System.getProperty(PROP_AVATAR, "");
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("uid", System.getProperty(PROP_UID, ""));
        if (platform == SHARE_MEDIA.WEIXIN) {
            info.put("nickname", nickname);
            info.put("headimgurl", avatar);
            info.put("sex", 1);
        } else {
            info.put("screen_name", nickname);
            info.put("profile_image_url", avatar);
            info.put("gender", platform == SHARE_MEDIA.QQ ? "男" : 1);
        }
        listener.onComplete(StatusCode.ST_CODE_SUCCESSED, info);
    }

    /** Sets the content to share to the content's platform. */
    public void setShareMedia(BaseShareContent content) {
        shareMedia.put(content.getTargetPlatform(), content);
    }

    /** Records the content set for the platform as the last share and reports success. */
    public void postShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        lastShareContent = shareMedia.get(platform);
        lastSharePlatform = platform;
        if (listener != null) {
            listener.onComplete(platform, StatusCode.ST_CODE_SUCCESSED, entity);
        }
    }
}
