/*
 * Tests the profile tab, phone binding, feedback, points tasks, coupon exchange and items gallery.
 * Each test signs in a user with one bound role, opens a main tab and follows the screens its rows
 * start. tab() keeps the server's user record in the static user field. Tests compare it, and
 * UserApi.of(server)'s codes, suggestions and points, with what the screens sent. Answers arrive
 * on the main looper: waits poll through waitFor or, while ShadowChoreographer is paused for the
 * countdown, through waitFrames, which moves the clock 16 ms at each check.
 */
package com.evtedor.gamelife;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.ui.fragment.CouponExchangeFrag;
import com.evtedor.gamelife.util.share.ShareDialog;
import com.evtedor.gamelife.widget.Photoview.PhotoView;
import com.evtedor.gamelife.widget.normal.ImageShowViewPager;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.controller.UMSocialService;

import com.qualario.comments.widget.refreshlayout.RefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiData;
import apiserver.UserApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab and the screens it opens (phone binding, feedback), the points tasks and the items gallery. */
public class UserTest extends AppTest {

    /**
     * Set by each tab() call and read afterwards, so it holds the user of the test now running.
     */
    private static ApiData.User user;

    /**
     * Signs in a user with a bound role and opens the given main tab (3: China, 4: profile) once
     * the main screen's settings answer is stored, as a user's phone would have it.
     */
    private static MainAty tab(String uid, int tab) throws Exception {
        user = server.data.login(uid, "nick", "", "");
        server.data.addRole(user.userid, 1, "暗影之拳", "10001");
        MainAty main = login(uid);
        waitFor(() -> Hawk.contains("SYSTEM_SETTING"));
        // Any tab value other than 3 opens the profile tab.
        showTab(main, tab == 3 ? R.id.tv_quanzi : R.id.tv_mine);
        return main;
    }

    /** Clicks a row of the screen and starts the screen it opens. */
    private static YYContentActivity open(Activity from, int row) {
        click(from.findViewById(row));
        // Returns the started screen as a YYContentActivity, so the row must open that activity.
        return next(from);
    }

    /** Taps the field and types the text over what it holds. */
    private static void type(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        field.requestFocus();
        // The shadow's current focus is set as well, so code that asks the activity for its
        // focused view gets this field.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    /**
     * Waits for the condition, moving the clock a frame at a time: with paused animation frames,
     * a layout pass (of this screen or one behind it) waits for the next frame and holds back the
     * network answers.
     */
    private static void waitFrames(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Each check first moves the main looper by 16 ms, about one frame at 60 frames per
            // second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.call();
        });
    }

    // ---- job 32: the profile tab

    @Test
    public void profileShowsBoundRoleAndOpensItsRows() throws Exception {
        MainAty main = tab("user-profile", 4);
        assertEquals("暗影之拳", text(main, R.id.tv_username));
        // The power value shown must equal the server's default role's powervalue, and the win
        // rate comes from the server as 52%.
        assertEquals(server.data.defaultRole(user.userid).powervalue, text(main, R.id.tv_hiden_poin));
        assertEquals("52%", text(main, R.id.tv_winner_probabily));
        int[] rows = {R.id.rl_down, R.id.rl_play, R.id.rl_opinion_feedback, R.id.rl_phone_band, R.id.bt_math_detail};
        // The pairs match by index: each row starts a screen whose FragmentActionKey is the number
        // at the same position, for example rl_down gives 6.
        int[] screens = {6, 9, 8, 10, 18};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            // Each started intent is taken off the queue, so the next click's intent is read next.
            Bundle extras = shadowOf(main).getNextStartedActivity().getExtras();
            assertEquals(screens[i], extras.getInt("FragmentActionKey"));
        }
    }

    // ---- job 36: phone binding

    @Test
    public void bindingPhoneWithSentCodeSucceeds() throws Exception {
        YYContentActivity screen = open(tab("user-phone", 4), R.id.rl_phone_band);
        type(screen, R.id.et_phone, "13800138000");
        // Typing a phone number enables the code button.
        assertTrue(screen.findViewById(R.id.bt_code).isEnabled());
        // The countdown runs on animation frames: here they run only as the clock is moved.
        ShadowChoreographer.setPaused(true);
        click(screen.findViewById(R.id.bt_code));
        // The button shows 120s once the code has been sent and the countdown has started.
        waitFrames(() -> "120s".equals(text(screen, R.id.bt_code)));
        // The code is read from the server's record of codes sent for this number, so the test
        // types the real one.
        type(screen, R.id.et_code, UserApi.of(server).codes.get("13800138000"));
        click(screen.findViewById(R.id.bt_submit));
        // On a successful bind the screen finishes, then the number is both on the server's user
        // and in Hawk's "BANG_PHONE".
        waitFrames(screen::isFinishing);
        assertEquals("成功绑定", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", user.phone);
        assertEquals("13800138000", Hawk.get("BANG_PHONE", ""));
    }

    @Test
    public void phoneBindingRefusesEmptyOrWrongFields() throws Exception {
        YYContentActivity screen = open(tab("user-phone-bad", 4), R.id.rl_phone_band);
        type(screen, R.id.et_phone, "13900139000");
        // With the code empty the submit is refused before anything is sent.
        click(screen.findViewById(R.id.bt_submit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        ShadowChoreographer.setPaused(true);
        click(screen.findViewById(R.id.bt_code));
        waitFrames(() -> "120s".equals(text(screen, R.id.bt_code)));
        String code = UserApi.of(server).codes.get("13900139000");
        // Picks a wrong code that is sure to differ from the real one.
        type(screen, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        click(screen.findViewById(R.id.bt_submit));
        // The code is checked by the server.
        waitFrames(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, code);
        // A ten-digit number is refused on the phone without a request.
        type(screen, R.id.et_phone, "1390013900");
        click(screen.findViewById(R.id.bt_submit));
        assertEquals("号码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // No attempt bound the phone, so the server user still has no phone.
        assertEquals(null, user.phone);
    }

    // ---- job 37: feedback

    @Test
    public void feedbackIsSentAndKeptAndAnEmptyOneRefused() throws Exception {
        MainAty main = tab("user-feedback", 4);
        YYContentActivity screen = open(main, R.id.rl_opinion_feedback);
        // The count before the test is kept, so the new suggestions are found at index kept and
        // kept + 1.
        int kept = UserApi.of(server).suggestions.size();
        click(screen.findViewById(R.id.bt_submit));
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.met_input, "视频加载太慢");
        click(screen.findViewById(R.id.bt_submit));
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the server.
        assertEquals(kept, UserApi.of(server).suggestions.size());
        type(screen, R.id.et_phone, "13700137000");
        click(screen.findViewById(R.id.bt_submit));
        waitFrames(screen::isFinishing);
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        UserApi.Suggestion last = UserApi.of(server).suggestions.get(kept);
        assertEquals("视频加载太慢", last.description);
        assertEquals("13700137000", last.phone);
        assertEquals(user.userid, last.userid);

        // The screen is left before the answer comes (the server answers one call at a time, so
        // holding it holds the answer).
        click(main.findViewById(R.id.rl_opinion_feedback));
        ActivityController<YYContentActivity> left = nextController(main);
        type(left.get(), R.id.met_input, "闪退");
        type(left.get(), R.id.et_phone, "13700137000");
        // The earlier thanks toast is cleared, so waitToast can only be satisfied by the answer to
        // this second submit.
        ShadowToast.reset();
        synchronized (server) {
            click(left.get().findViewById(R.id.bt_submit));
            left.pause().stop().destroy();
        }
        waitToast("感谢您的反馈！");
        // The suggestion sent just before the screen was destroyed is still stored.
        assertEquals("闪退", UserApi.of(server).suggestions.get(kept + 1).description);
    }

    // ---- job 38: points tasks

    @Test
    public void pointsTasksSignInFirstWinAndInvite() throws Exception {
        YYContentActivity screen = open(tab("user-points", 3), R.id.rl_coupon);
        // The rate text comes from the points screen's own load, so it is awaited before the
        // points are read.
        waitText(screen, R.id.tv_jifen_rate, "(100积分＝1点卷)");
        assertEquals("0积分", text(screen, R.id.tv_poins));
        click(screen.findViewById(R.id.ctv_qiandao));
        waitText(screen, R.id.ctv_qiandao, "已签到");
        // Signing in adds 10 points, and the button stops being clickable.
        assertEquals("10积分", text(screen, R.id.tv_poins));
        assertFalse(screen.findViewById(R.id.ctv_qiandao).isClickable());
        click(screen.findViewById(R.id.ctv_firstwindate));
        waitText(screen, R.id.ctv_firstwindate, "已领取");
        // The first-win task adds 20 more: 10 + 20 = 30.
        assertEquals("30积分", text(screen, R.id.tv_poins));
        click(screen.findViewById(R.id.ctv_invite));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        click(share.findViewById(R.id.tv_share_qq));
        // The QQ share records its content in UMSocialService.lastShareContent, whose target must
        // be the server's invite page.
        assertEquals(server.getUrl() + "files/invite.html", UMSocialService.lastShareContent.getTargetUrl());
    }

    @Test
    public void signInAddsPointsOnceADay() throws Exception {
        MainAty main = tab("user-sign", 3);
        // The settings request failed: the screen still opens and shows its points.
        Hawk.remove("SYSTEM_SETTING");
        YYContentActivity screen = open(main, R.id.rl_coupon);
        waitText(screen, R.id.tv_jifen_rate, "(100积分＝1点卷)");
        click(screen.findViewById(R.id.ctv_qiandao));
        waitText(screen, R.id.tv_poins, "10积分");
        click(screen.findViewById(R.id.ctv_qiandao));
        // A second sign-in on the same day is refused with a toast, and the points stay at 10.
        waitToast("今天已经签到过了");
        click(screen.findViewById(R.id.ctv_check_point));
        waitText(screen, R.id.ctv_check_point, "已兑换");
        assertEquals("10积分", text(screen, R.id.tv_poins));
        // Marking the check-point task exchanged changes no points, on screen or on the server.
        assertEquals(10, UserApi.of(server).points.get(user.userid).point);
    }

    // ---- job 39: the coupon exchange screen

    @Test
    public void couponExchangeLoadsAreasAndKeepsOneAmount() throws Exception {
        YYContentActivity screen = open(tab("user-exchange", 3), R.id.rl_coupon);
        // The button on the screen opens the exchange fragment, which uses the same id for its own
        // use toggle.
        click(screen.findViewById(R.id.ctv_coupon_dui));
        idle();
        final CouponExchangeFrag exchange = (CouponExchangeFrag) screen.mManager.mCurrentFragment(3);
        View view = exchange.getView();
        RadioButton c100 = (RadioButton) view.findViewById(R.id.iv_coupon_100);
        RadioButton c1000 = (RadioButton) view.findViewById(R.id.iv_coupon_1000);
        click(c1000);
        click(c100);
        assertTrue(c100.isChecked());
        // The amounts are exclusive: checking 100 after 1000 unchecks 1000.
        assertFalse(c1000.isChecked());
        CheckedTextView use = (CheckedTextView) view.findViewById(R.id.ctv_coupon_dui);
        click(use);
        assertEquals("不使用", use.getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // The fragment's area list (mList) must have loaded before the area picker can
                // open.
                return exchange.mList != null;
            }
        });
        click(view.findViewById(R.id.tv_area));
        idle();
        // The picker's confirm button belongs to the screen's window, not to the fragment's view.
        click(screen.findViewById(R.id.confirm));
        assertEquals(server.data.areas.get(0).name, text(view, R.id.tv_area));
        final UserApi.Points points = new UserApi.Points();
        points.point = 150;
        UserApi.of(server).points.put(user.userid, points);
        click(view.findViewById(R.id.bt_pay));
        waitFor(() -> points.coupon == 1);
        // With 150 points, paying for one coupon costs 100 points (the 100-to-1 rate shown on the
        // points screen), leaving 50.
        assertEquals(50, points.point);
    }

    // ---- job 31: the items gallery

    @Test
    public void itemsGalleryPagesAndOpensTheViewer() throws Exception {
        final YYContentActivity screen = open(tab("user-goods", 3), R.id.rl_tool);
        final RecyclerView grid = (RecyclerView) screen.findViewById(R.id.rcy_list);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // The first page holds 10 items, and rows must be laid out before the first row
                // can be clicked.
                return grid.getAdapter().getItemCount() == 10 && grid.getChildCount() > 0;
            }
        });
        // A first opening with page 1 only; the next opening shows the items loaded since.
        click(grid.getChildAt(0));
        popup().dismiss();
        ((RefreshLayout) screen.findViewById(R.id.rl_refresh)).beginLoadingMore();
        // Loading more adds the second page, for 20 items.
        waitItems(grid, 20);
        // The grid is scrolled back to the top, so child 0 is the first item again.
        grid.scrollToPosition(0);
        idle();
        click(grid.getChildAt(0));
        PopupWindow viewer = popup();
        assertTrue(viewer.isShowing());
        ImageShowViewPager pager = (ImageShowViewPager) viewer.getContentView().findViewById(R.id.main_home_Pager);
        assertEquals(20, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof PhotoView);
        // The viewer pages over all 20 loaded items and starts on the first, shown as 1/20.
        assertEquals("1/20", text(viewer.getContentView(), R.id.page_number));
        click(viewer.getContentView().findViewById(R.id.iv_sharefuly));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin));
        assertEquals("无尽之刃", UMSocialService.lastShareContent.getTitle());
        pager.setCurrentItem(1);
        click(viewer.getContentView().findViewById(R.id.iv_sharefuly));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin));
        // The shared title follows the current page: page 0 shares the first item's name, and page
        // 1 shares the second's.
        assertEquals("饮血剑", UMSocialService.lastShareContent.getTitle());
    }
}
