/*
 * Robolectric tests drive the home tab of a signed-in MainAty against the test server. They check
 * the category tabs, paging and pull-to-refresh of a category's grid, the hero tiles, the banner
 * and the header. The private helpers share one flow: home signs in and waits for the categories,
 * page waits for the shown category's videos, and tap, tapCell, scrollToBottom and pull act on
 * that page. Some tests change shared state: server.data, the static HomeApi collections, and the
 * "gamelife.host" property with a rerun of the application's onCreate. Each test puts that state
 * back in a finally block so later tests see the usual data.
 */
package com.evtedor.gamelife;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtedor.gamelife.groble.fragManager.CustomFragmentManager;
import com.evtedor.gamelife.ui.activity.LoginNormalAty;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.ui.activity.WebViewAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiData;
import apiserver.HomeApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: video categories, a category's videos and header, all heroes of a category. */
public class HomeTest extends AppTest {

    /** Signs in a user with a bound role and waits for the home tab's categories. */
    private static MainAty home(String uid) throws Exception {
        // Gets or creates the user for this uid. The display name is built from the uid, so each
        // test's uid gives its own user.
        ApiData.User user = server.data.login(uid, "玩家" + uid, "", "");
        // A role is added only when the user has none, so a second sign-in with the same uid does
        // not add a duplicate. headerShowsRoleAndAvatarOpensLogin expects this role name in the
        // header.
        if (server.data.rolesOf(user.userid).isEmpty()) {
            server.data.addRole(user.userid, 1, "阿狸的主人", "10001");
        }
        MainAty main = login(uid);
        // Waiting for one category label means the category tabs have loaded before any test taps
        // them.
        waitShown(main.getWindow().getDecorView(), "团战集锦");
        return main;
    }

    /** The page of the category tab that is shown, once its videos are there. */
    private static View page(MainAty main) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // The page must be captured as final so the anonymous Callable can poll it.
        final View page = pageView(pager, pager.getCurrentItem());
        // Polls until the grid's adapter holds at least one video, so callers can count or tap
        // items without racing the first load.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return count(page) > 0;
            }
        });
        return page;
    }

    private static int count(View page) {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen still
        // count.
        return ((RecyclerView) page.findViewById(R.id.rcy_list)).getAdapter().getItemCount();
    }

    /** Taps the shown view with this text. */
    private static void tap(View root, String text) {
        // Matches the whole text exactly, so a label that merely contains the text is not tapped.
        View view = shown(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        if (view == null) {
            // Lists every text under root, so a failed lookup shows what was on screen.
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        view.performClick();
    }

    /** Taps the cell at this position of a grid. */
    private static void tapCell(RecyclerView grid, int position) {
        // Letting the main looper run first gives the grid a chance to lay out.
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, and the
        // click would then throw.
        idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Scrolls a category's grid to its bottom, as a user does to load more, and waits for the answer. */
    private static void scrollToBottom(View page, int expected) throws Exception {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rcy_list);
        idle();
        // A scroll this large reaches the end of any grid used here. waitItems then waits for the
        // total to reach expected, for example 10 to 20 to 25 in categoryGridPagesAndRefreshes.
        list.scrollBy(0, 100000);
        waitItems(list, expected);
    }

    /** Pulls the refresh layout down from the top and lets go. */
    private static void pull(View page) {
        View layout = page.findViewById(R.id.rl_refresh);
        // All four events share t as their down time, so the layout treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        // The gesture starts at y 10, at the top, and drags down 390 pixels in two moves before
        // the finger lifts.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void categoriesShowAndComeFromCacheWhenServerIsDown() throws Exception {
        MainAty main = home("home-cache");
        List<String> shown = texts(main.getWindow().getDecorView());
        // The three category tab labels must all be on screen.
        assertTrue(shown.containsAll(Arrays.asList("大神思路", "英雄教学", "团战集锦")));
        assertTrue(texts(page(main)).contains("暗裔剑魔教学"));
        // Back on the home tab after another tab, the same categories and page show.
        showTab(main, R.id.tv_hanbok);
        showTab(main, R.id.tv_home);
        View home = CustomFragmentManager.getInstance(main).mCurrentFragment(2).getView();
        assertTrue(texts(home).containsAll(Arrays.asList("大神思路", "暗裔剑魔教学")));
        tap(home, "英雄教学");
        page(main);

        // A second launch while the server cannot be reached shows the cached tabs and first page.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        System.setProperty("gamelife.host", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        try {
            // onCreate runs again after the property is set, so the application starts up again
            // with the unreachable host.
            RuntimeEnvironment.getApplication().onCreate();
            // Clearing earlier toasts lets the wait below count only those from the offline
            // launch.
            ShadowToast.reset();
            final MainAty offline = launch();
            waitFor(new Callable<Boolean>() {
                @Override public Boolean call() {
                    return texts(offline.getWindow().getDecorView()).contains("团战集锦")
                            && ShadowToast.shownToastCount() > 0;
                }
            });
            // The failed request is reported by this network toast, yet the categories still show.
            assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
            List<String> cached = texts(page(offline));
            assertTrue(cached.contains("大神直播周"));
            assertTrue(cached.contains("暗裔剑魔教学"));
            // Scrolled to the end, the next page cannot be had either: the list stays as it is.
            View page = page(offline);
            int before = count(page);
            ShadowToast.reset();
            idle();
            ((RecyclerView) page.findViewById(R.id.rcy_list)).scrollBy(0, 100000);
            // The failed load-more also shows a toast. Once it appears, the item count is compared
            // with the count before the scroll.
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(before, count(page));
        } finally {
            // Runs even if an assertion fails, so later tests talk to the real test server again.
            System.setProperty("gamelife.host", server.getUrl());
            RuntimeEnvironment.getApplication().onCreate();
        }
    }

    @Test
    public void categoryGridPagesAndRefreshes() throws Exception {
        MainAty main = home("home-grid");
        tap(main.getWindow().getDecorView(), "英雄教学");
        View page = page(main);
        // The first page holds 10 videos. The two scrolls then add a second page of 10 and a last
        // page of 5.
        assertEquals(10, count(page));
        scrollToBottom(page, 20);
        scrollToBottom(page, 25);

        // This movie is put at the head of the server's list with categoryid 2, the category the
        // intent below reports. A refresh should therefore show it first.
        ApiData.Movie movie = new ApiData.Movie();
        movie.id = 299;
        movie.categoryid = 2;
        movie.title = "新英雄速览";
        movie.logourl = server.data.image("movie299.png", 0x123456);
        server.data.movies.add(0, movie);
        // The static hero-name map gets an entry for the new movie id 299 as well.
        HomeApi.heronames.put(299, "新英雄");
        try {
            ((RecyclerView) page.findViewById(R.id.rcy_list)).scrollToPosition(0);
            idle();
            pull(page);
            final View refreshed = page;
            waitFor(new Callable<Boolean>() {
                @Override public Boolean call() {
                    // After the refresh the grid holds a single page of 10 again, and it includes
                    // the new movie.
                    return count(refreshed) == 10 && texts(refreshed).contains("新英雄速览");
                }
            });
            tapCell((RecyclerView) page.findViewById(R.id.rcy_list), 0);
            Intent video = shadowOf(main).getNextStartedActivity();
            assertEquals(VideoDetailAty.class.getName(), video.getComponent().getClassName());
            // The video screen gets the movie id as an int extra and the category id as a string
            // extra.
            assertEquals(299, video.getIntExtra("movieId", 0));
            assertEquals("2", video.getStringExtra("categoryid"));
            // Paging restarts after the refresh, so the next load-more brings the total to 20, not
            // 35.
            scrollToBottom(page, 20);
        } finally {
            // server.data and HomeApi are static, shared by all tests, so the added movie and name
            // are removed here.
            server.data.movies.remove(movie);
            HomeApi.heronames.remove(299);
        }
    }

    @Test
    public void heroTileAndAllHeroesOpenTheirVideos() throws Exception {
        MainAty main = home("home-hero");
        tap(main.getWindow().getDecorView(), "英雄教学");
        View page = page(main);
        RecyclerView tiles = (RecyclerView) page.findViewById(R.id.recycler_view);
        // The category shows 11 tiles. The last one, at position 10, opens the list of all heroes,
        // as the tap below shows.
        assertEquals(11, tiles.getAdapter().getItemCount());

        tapCell(tiles, 1);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailAty.class.getName(), video.getComponent().getClassName());
        // The second hero of the category, 德玛西亚之力, and its video.
        assertEquals(105, video.getIntExtra("movieId", 0));
        assertEquals("2", video.getStringExtra("categoryid"));

        // The tile at position 10 starts YYContentActivity instead of a video.
        tapCell(tiles, 10);
        final YYContentActivity all = next(main);
        final RecyclerView heroes = (RecyclerView) all.findViewById(R.id.rcy_list);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return heroes.getAdapter().getItemCount() > 0;
            }
        });
        // The all-heroes list holds 24 entries. Tapping the last, at position 23, opens movie 222
        // of the same category.
        assertEquals(24, heroes.getAdapter().getItemCount());
        tapCell(heroes, 23);
        video = shadowOf(all).getNextStartedActivity();
        assertEquals(VideoDetailAty.class.getName(), video.getComponent().getClassName());
        assertEquals(222, video.getIntExtra("movieId", 0));
        assertEquals("2", video.getStringExtra("categoryid"));
    }

    @Test
    public void categoryWithoutHeroTilesShowsItsVideos() throws Exception {
        // The static hero list is copied before clearing, so the finally block can put every hero
        // back.
        List<HomeApi.Hero> saved = new ArrayList<>(HomeApi.heroes);
        HomeApi.heroes.clear();
        try {
            MainAty main = home("home-no-tiles");
            tap(main.getWindow().getDecorView(), "英雄教学");
            // With no hero tiles, the category still shows its first page of 10 videos.
            assertEquals(10, count(page(main)));
        } finally {
            HomeApi.heroes.addAll(saved);
        }
    }

    @Test
    public void bannerOpensWebPageWithUserId() throws Exception {
        MainAty main = home("home-web");
        View page = page(main);
        page.findViewById(R.id.iv_adv).performClick();
        WebViewAty web = next(main);
        // The expected URL is built from the test server's base URL, the event page path and the
        // signed-in user's id.
        String userid = server.data.usersByOpenid.get("home-web").userid;
        assertEquals(server.getUrl() + "files/event.html?userId=" + userid,
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void headerShowsRoleAndAvatarOpensLogin() throws Exception {
        MainAty main = home("home-head");
        // The header shows the role name that home added for this user.
        assertEquals("阿狸的主人", text(main, R.id.tv_value));
        main.findViewById(R.id.iv_head).performClick();
        // Tapping the avatar must start the login screen.
        assertTrue(next(main) instanceof LoginNormalAty);
    }
}
