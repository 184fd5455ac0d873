package com.evtedor.gamelife;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.evtedor.gamelife.ui.activity.LaunchAty;
import com.evtedor.gamelife.ui.activity.LoginNormalAty;
import com.evtedor.gamelife.ui.activity.MainAty;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import apiserver.AccountApi;
import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import zlc.season.rxdownload.RxDownload;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API server replacement runs on this machine and the app (its API
 * host and its OSS endpoint) is pointed at it, as the README's start command does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("gamelife.host", server.getUrl());
        System.setProperty("gamelife.oss", server.getUrl());
    }

    /**
     * Every test is a new process on a fresh install: static state of the last test is cleared
     * (the download records it kept, and ButterKnife's click guard, which a test that ended just
     * after a click left off).
     */
    @Before
    public void freshProcess() throws Exception {
        Field instance = RxDownload.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The server offers no app update again after a test that made it offer one. */
    @After
    public void noUpdate() {
        AccountApi.updateFlag = 0;
    }

    /**
     * Starts the app from its launcher screen and signs in with QQ as the given user, as a user
     * does on a phone with QQ installed; returns the main screen, with what it started on its own
     * (the system's battery settings) dropped, so the next started activity is one a click opens.
     */
    protected static MainAty login(String uid) throws Exception {
        System.setProperty("umeng.login.uid", uid);
        System.setProperty("umeng.login.nickname", "玩家" + uid);
        installQq();
        LoginNormalAty loginScreen = launch();
        loginScreen.findViewById(R.id.iv_login).performClick();
        waitStarted(loginScreen);
        MainAty main = next(loginScreen);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    /** Installs QQ on the phone. */
    protected static void installQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    /** Starts the launcher screen and returns the screen it leads to. */
    protected static <A extends Activity> A launch() {
        LaunchAty launch = Robolectric.buildActivity(LaunchAty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return next(launch);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets the main looper run (ButterKnife takes no further click before it does). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a tab of the main screen's bottom bar by its tab view. */
    protected static void showTab(MainAty main, int tab) {
        click(main.findViewById(tab));
    }

    /** Waits until the activity has started another one. */
    protected static void waitStarted(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static <A extends Activity> A next(Activity from) {
        return AppTest.<A>nextController(from).get();
    }

    /** Starts the activity that the given one started last and returns its controller. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> ActivityController<A> nextController(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity started from " + from);
        }
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first fragment of the type in the activity, child fragments included, once its view is made. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) throws Exception {
        waitFor(() -> {
            List<F> found = fragments(activity.getSupportFragmentManager(), type);
            return !found.isEmpty() && found.get(0).getView() != null;
        });
        return fragments(activity.getSupportFragmentManager(), type).get(0);
    }

    /** The fragments of the type under the manager, with the child fragments of the added ones. */
    protected static <F> List<F> fragments(FragmentManager manager, Class<F> type) {
        List<F> found = new ArrayList<>();
        if (manager.getFragments() != null) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment == null) {
                    continue;
                }
                if (type.isInstance(fragment)) {
                    found.add(type.cast(fragment));
                }
                if (fragment.isAdded()) {
                    found.addAll(fragments(fragment.getChildFragmentManager(), type));
                }
            }
        }
        return found;
    }

    /**
     * The view with the id in the fragment's view, once it is there: until the first answer arrives, a
     * loading view stands in the place of a list and its refresh layout.
     */
    protected static View view(Fragment fragment, int id) throws Exception {
        waitFor(() -> fragment.getView().findViewById(id) != null);
        return fragment.getView().findViewById(id);
    }

    /** The view of the pager's page at that position. */
    protected static View pageView(ViewPager pager, int item) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(item).getView();
    }

    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the TextView with the id under the root, or null if there is none. */
    protected static String text(View root, int id) {
        View view = root.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The text of the TextView with the id in the activity, or null if there is none. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits until the TextView with the id in the activity shows the text. */
    protected static void waitText(Activity activity, int id, String text) throws Exception {
        waitFor(() -> text.equals(text(activity, id)));
    }

    /** Waits until the latest toast shows the text. */
    protected static void waitToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the view tree shows the text. */
    protected static void waitShown(View root, String text) throws Exception {
        waitFor(() -> texts(root).contains(text));
    }

    /** Waits until the list's adapter holds that many items. */
    protected static void waitItems(RecyclerView list, int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** Waits until the group holds that many child views. */
    protected static void waitChildren(ViewGroup group, int count) throws Exception {
        waitFor(() -> group.getChildCount() == count);
    }

    /** The first shown view in the tree that matches, or null. */
    protected static View shown(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        collect(view, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), list);
            }
        }
    }

    /** All bytes of the stream, which is closed then. */
    protected static byte[] read(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
