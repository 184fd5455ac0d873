/*
 * Keeps the logged-in account and its game roles in Hawk key-value storage and marks the app as
 * logged in. loginSuccess writes the account and rebuilds the "ACCOUNT_JUESE" role list from the
 * account's single game role. JoinPlayAcount later appends more roles to that same stored list.
 * Both methods share that key, so roles added before a new login are discarded by the next
 * loginSuccess.
 */
package com.evtedor.gamelife.util.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.evtedor.gamelife.PassengerApp;
import com.evtedor.gamelife.net.response.GameRuneResponse;
import com.evtedor.gamelife.net.response.UserBean;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.TS;
import com.evtedor.gamelife.util.User.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LoginUtils {

    /**
     * A null loginRes does nothing. Any exception is caught and printed, so a failure partway
     * through can leave the account stored while isLogin stays unset and no message is shown.
     */
    public static void loginSuccess(final UserBean.ItemBean loginRes, String from, final String message) {
        try {
            if (loginRes != null) {
                Hawk.put(Constant.Account, loginRes);
                UserInfo.isChange = true;
                // The role list is cleared first so roles from a previous account never survive.
                // If the new account has no game role, the key stays absent.
                Hawk.remove("ACCOUNT_JUESE");
                if (loginRes.getUsergamerole() != null) {
                    List<GameRuneResponse.ItemBean> list = new ArrayList<>();
                    GameRuneResponse.ItemBean lbean = new GameRuneResponse.ItemBean();
                    // parseInt throws on a non-numeric areaid. The catch below then skips the
                    // login flag and the message, though the account was already saved.
                    lbean.setAreaid(Integer.parseInt(loginRes.getUsergamerole().getAreaid()));
                    lbean.setLevel(loginRes.getUsergamerole().getLevel());
                    lbean.setLogourl(loginRes.getUsergamerole().getLogourl());
                    lbean.setName(loginRes.getUsergamerole().getName());
                    lbean.setPowervalue(loginRes.getUsergamerole().getPowervalue());
                    lbean.setRate(loginRes.getUsergamerole().getRate());
                    // The one role taken from the login response is marked as the default role.
                    lbean.setIsdefault(1);
                    lbean.setQquin(loginRes.getUsergamerole().getQquin());
                    lbean.setUsenum(loginRes.getUsergamerole().getUsenum());
                    lbean.setWinnum(loginRes.getUsergamerole().getWinnum());
                    list.add(lbean);
                    Hawk.put("ACCOUNT_JUESE", list);
                }
                PassengerApp.getsInstance().isLogin = true;
                // The toast is posted to the main looper, so this method can be called from a
                // network callback thread.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(message))
                            TS.Ls(message);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input returns null and leaves storage untouched. Otherwise the input is
     * appended to the stored list, or to a new list, without removing duplicates, and written
     * back. For example, 1 stored role plus 2 incoming gives a stored and returned list of 3.
     */
    public static List<GameRuneResponse.ItemBean> JoinPlayAcount(List<GameRuneResponse.ItemBean> list) {
        List<GameRuneResponse.ItemBean> lGamePlay = null;
        if (list != null && list.size() != 0) {
            lGamePlay = Hawk.get("ACCOUNT_JUESE", null);
            if (lGamePlay == null)
                lGamePlay = new ArrayList<>();

            lGamePlay.addAll(list);

            Hawk.put("ACCOUNT_JUESE", lGamePlay);
        }

        return lGamePlay;
    }

}
