/*
 * Caches the current user id read from Hawk under Constant.Account and keeps PassengerApp's
 * isLogin flag consistent with it. The value "0" means that no user is logged in.
 */
package com.evtedor.gamelife.util.User;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.net.response.UserBean;
import com.evtedor.gamelife.util.Constant;

public class UserInfo {
    /**
     * When true, the next getUserId call rereads storage and then clears this flag.
     */
    public static boolean isChange = false;
    private static String userId;

    public static void initUserId() {
        UserBean.ItemBean itemBean = Hawk.get(Constant.Account);
        // A stored account whose id is empty or "0" counts as logged out.
        if (itemBean != null && !TextUtils.isEmpty(itemBean.getUserid()) && !itemBean.getUserid().equals("0")) {
            PassengerApp.getsInstance().isLogin = true;
            userId = itemBean.getUserid();
        } else {
            userId = "0";
            PassengerApp.getsInstance().isLogin = false;
        }
    }

    public static String getUserId() {
        //账号信息有变化时重新从本地读取
        if (isChange) {
            initUserId();
            isChange = false;
        }
        String str;
        if (PassengerApp.getsInstance().isLogin) {
            // When logged in but the cached id is "0", storage is reread. If the account is gone,
            // that reread also sets isLogin to false.
            if (userId.equals("0")) {
                initUserId();
                str = userId;
            } else {
                str = userId;
            }
        } else {
            // Whenever isLogin is false, the result is "0" and the cache is reset to match.
            str = "0";
            userId = "0";

        }

        return str;
    }
}
