/*
 * Drives sign-in and the main screen through the AppTest base class. Each test signs in with
 * login(uid), or by tapping the login button after setting the uid through the "umeng.login.uid"
 * system property. It then checks the server's data, Hawk storage, toasts and dialogs. Results
 * that arrive later, such as the stored config, a toast, the update dialog or a header text, are
 * awaited with waitFor before any assertion. Server state (disabled openids, roles,
 * AccountApi.updateFlag) is set before the sign-in that reads it.
 */
package com.evtedor.gamelife;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.evtedor.gamelife.groble.fragManager.CustomFragmentManager;
import com.evtedor.gamelife.net.response.GetConfigResponse;
import com.evtedor.gamelife.net.response.UserBean;
import com.evtedor.gamelife.ui.activity.LoginNormalAty;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.fragment.HanbokFragment;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.widget.dialog.update.UpdateDailog;
import com.orhanobut.hawk.Hawk;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.AccountApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QQ sign-in, the main screen's version check and config, and its tabs. */
public class MainTest extends AppTest {

    @Test
    public void loginStoresAccountAndConfig() throws Exception {
        login("main-user");
        // The stored account must carry the user id the server gave this openid, so the two are
        // compared.
        UserBean.ItemBean account = Hawk.get(Constant.Account);
        assertEquals(server.data.usersByOpenid.get("main-user").userid, account.getUserid());
        // The settings answer is stored after the main screen has started, so its presence is
        // polled for instead of asserted at once.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return Hawk.get("SYSTEM_SETTING") != null;
            }
        });
        GetConfigResponse config = Hawk.get("SYSTEM_SETTING");
        assertEquals("max_win", config.getItem().get(0).getKeys());
        // With updateFlag left as it is, the main screen's version check must not leave an
        // UpdateDailog as the latest dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDailog);
    }

    @Test
    public void refusedLoginShowsMessageAndStays() throws Exception {
        // The openid is marked disabled before the screen exists, so the very first tap is refused
        // by the server.
        server.data.disabled.add("banned-user");
        System.setProperty("umeng.login.uid", "banned-user");
        LoginNormalAty loginScreen = launch();
        installQq();
        loginScreen.findViewById(R.id.iv_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // The refusal reaches the user only as a toast that starts with this fixed prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录接口："));
        // Nothing was started, so the user stays on the login screen.
        assertNull(shadowOf(loginScreen).peekNextStartedActivity());
        assertNull(Hawk.get(Constant.Account));
        // Once the account is allowed, a second tap signs in.
        server.data.disabled.remove("banned-user");
        // The same screen object is tapped again: a refused attempt must leave the button working.
        loginScreen.findViewById(R.id.iv_login).performClick();
        waitStarted(loginScreen);
    }

    @Test
    public void updateFlagShowsUpdateDialog() throws Exception {
        // updateFlag is static and is set before login, so the version check that runs after
        // sign-in sees the value 2.
        AccountApi.updateFlag = 2;
        login("update-user");
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpdateDailog;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With this flag the dialog's cancel button is hidden.
        assertFalse(dialog.findViewById(R.id.btn_cancle).isShown());
    }

    @Test
    public void tabsSwitchAndBackReturnsHome() throws Exception {
        MainAty main = login("tab-user");
        CustomFragmentManager manager = CustomFragmentManager.getInstance(main);
        showTab(main, R.id.tv_hanbok);
        // Showing the hanbok tab makes 2 the manager's current action.
        assertEquals(2, manager.mcurrentAction());
        Fragment shown = manager.mCurrentFragment(2);
        assertTrue(shown instanceof HanbokFragment && shown.isVisible());
        // onKeyDown is called directly with a back key-down event; it must switch tabs rather than
        // close the main screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Back moves the current action from 2 to 1, and the fragment that mCurrentFragment(2) now
        // returns is visible.
        assertEquals(1, manager.mcurrentAction());
        assertTrue(manager.mCurrentFragment(2).isVisible());
    }

    @Test
    public void switchAccountMakesTheTabsForTheNewAccount() throws Exception {
        // Roles are added on the server before any sign-in, so each header has a name to show;
        // "switch-b" gets no role.
        server.data.addRole(server.data.login("switch-a", "nick", "", "").userid, 1, "霜语者", "10001");
        server.data.addRole(server.data.login("switch-c", "nick", "", "").userid, 1, "雪原游侠", "10002");
        MainAty main = login("switch-a");
        waitHeader(main, "霜语者");
        switchAccount(main, "switch-c");
        waitHeader(main, "雪原游侠");
        switchAccount(main, "switch-b");
        // An account with no role shows the bind prompt in the header and brings up the floating
        // bind sheet.
        waitHeader(main, "请绑定角色");
        assertEquals(View.VISIBLE, main.findViewById(R.id.frg_fload_view).getVisibility());
    }

    /** Waits until the Home tab's header shows the role name. */
    private static void waitHeader(MainAty main, String name) throws Exception {
        // The fragment is looked up once, before the wait; only its view and text are polled.
        Fragment home = CustomFragmentManager.getInstance(main).mCurrentFragment(2);
        waitFor(() -> home.getView() != null && name.equals(text(home.getView(), R.id.tv_value)));
    }

    /**
     * Taps the Home header's avatar and signs in with QQ as the user; the singleTask main screen takes
     * the new intent. Robolectric does not destroy a finished activity, so the login screens of earlier
     * sign-ins stay on the bus and open the main screen again at each sign-in: what they started is
     * dropped first.
     */
    private static void switchAccount(MainAty main, String uid) throws Exception {
        click(CustomFragmentManager.getInstance(main).mCurrentFragment(2).getView().findViewById(R.id.iv_head));
        // Tapping the avatar starts a login screen, which next() builds and returns.
        LoginNormalAty loginScreen = next(main);
        shadowOf(loginScreen).clearNextStartedActivities();
        // The uid is set before the tap, because the sign-in reads it when the button is pressed.
        System.setProperty("umeng.login.uid", uid);
        click(loginScreen.findViewById(R.id.iv_login));
        waitStarted(loginScreen);
        // The intent the login screen started is handed to the existing main screen as a new
        // intent, rather than building a second main screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(loginScreen).getNextStartedActivity());
        idle();
    }
}
