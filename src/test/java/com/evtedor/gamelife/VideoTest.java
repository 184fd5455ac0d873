/*
 * Robolectric tests that log in against the local API server and drive the video screen through
 * playback, network changes, favouriting, sharing and watch history, then downloads and the app
 * update, reading results back from the server's data, Hawk, RxDownload and files on external
 * storage. Before each test, freshInstall makes every MediaPlayer report a 60-second length and
 * records each player's shadow, so last() is the newest player. It also grants storage write
 * permission and fakes mounted external storage. Each test calls login first, and the video tests
 * then reach the screen through openFromHome.
 */
package com.evtedor.gamelife;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.VideoDetailAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.util.Constant;
import com.evtedor.gamelife.util.share.ShareDialog;
import com.evtedor.gamelife.widget.dialog.update.UpdateDailog;
import com.orhanobut.hawk.Hawk;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.AccountApi;
import apiserver.ApiData;
import apiserver.VideoApi;
import zlc.season.rxdownload.RxDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video screen (watch, favourite, share, watch history) and downloads (videos and the app update). */
public class VideoTest extends AppTest {

    /** The players the app made, in order, with their shadows. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Runs before each test, so every test starts with these media, permission and storage
     * settings; players is an instance field and is empty again for each test.
     */
    @Before
    public void freshInstall() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // Each data source is 60000 ms long with a preparation delay of 0, so a player
                // prepared on a URL or a local file needs no clock time to become ready.
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                // Appended in creation order, so players.size() counts the players made in this
                // test and last() is the newest one.
                players.add(shadow);
            }
        });
        // The download and update tests write their files to external storage, which needs this
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The phone's storage: 4 KB blocks, about 114 GB of which a quarter is free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 30000000, 7500000, 7500000);
    }

    @Test
    public void videoShowsDetailTabsAndPlays() throws Exception {
        MainAty main = login("video-watch");
        ActivityController<VideoDetailAty> screen = openFromHome(main, 0);
        VideoDetailAty video = screen.get();
        ApiData.Movie movie = movieOf(video);
        // Home page 0 opens a category-1 video, which shows the four tabs; page 2 gives category
        // 3, which hides them.
        assertEquals(1, movie.categoryid);
        List<String> shown = texts(video.getWindow().getDecorView());
        assertTrue(shown.contains(movie.title));
        for (String tab : new String[]{"思路", "符文", "天赋", "装备"}) {
            assertTrue(tab, shown.contains(tab));
        }
        waitPlaying(video);
        // The newest player was pointed at the movie's remote videourl; a finished download plays
        // its local path instead.
        assertEquals(DataSource.toDataSource(movie.videourl), last().getDataSource());
        // The screen keeps the display on only while it is in front.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // getLatestWakeLock is checked after each lifecycle step: pause must release it and resume
        // must hold it again.
        screen.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        screen.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void groupVideoHasNoTabsAndFollowsTheNetwork() throws Exception {
        MainAty main = login("video-group");
        VideoDetailAty video = openFromHome(main, 2).get();
        assertEquals(3, movieOf(video).categoryid);
        assertEquals(View.GONE, video.findViewById(R.id.ll_contain_view).getVisibility());
        waitPlaying(video);
        // A 5000 ms position is set before the network drops, so the resume point can be checked
        // afterwards.
        last().setCurrentPosition(5000);

        // A null NetworkInfo means offline: after the broadcast, playback must have stopped.
        network(video, null);
        assertFalse(video.getViewModel().getVideoPlayView().isPlay());
        // Back on Wi-Fi, playback restarts on a second player, which starts from the saved point;
        // up to one extra second is allowed, so 5000..5999 ms passes.
        network(video, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        waitPlaying(video);
        assertEquals(2, players.size());
        int position = last().getCurrentPositionRaw();
        assertTrue(String.valueOf(position), position >= 5000 && position < 6000);
        // Moving to a mobile network must not make a new player; the count stays at 2.
        network(video, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(2, players.size());
    }

    @Test
    public void favouriteTogglesAndIsKept() throws Exception {
        MainAty main = login("video-fav");
        final String userid = server.data.usersByOpenid.get("video-fav").userid;
        ActivityController<VideoDetailAty> screen = openFromHome(main, 0);
        final VideoDetailAty video = screen.get();
        int movieid = movieOf(video).id;
        // The icon is read from the background's source resource id, because the screen changes it
        // only after the server answers.
        waitIcon(video, R.mipmap.ic_uncollect);
        click(video.findViewById(R.id.iv_collect));
        waitIcon(video, R.mipmap.ic_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(VideoApi.collections.get(userid).contains(movieid));
        // The first screen is destroyed, so the reopened screen must load the favourite state from
        // the server, not from memory.
        screen.pause().stop().destroy();

        VideoDetailAty again = openFromHome(main, 0).get();
        waitIcon(again, R.mipmap.ic_collect);
        click(again.findViewById(R.id.iv_collect));
        waitIcon(again, R.mipmap.ic_uncollect);
        assertFalse(VideoApi.collections.get(userid).contains(movieid));
    }

    @Test
    public void shareHandsTheVideoToTheShareService() throws Exception {
        MainAty main = login("video-share");
        VideoDetailAty video = openFromHome(main, 0).get();
        ApiData.Movie movie = movieOf(video);
        click(video.findViewById(R.id.iv_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.tv_share_weixin));
        assertFalse(dialog.isShowing());
        // The share target is the server base URL plus files/share, the id and .html; for movie id
        // 7 that gives files/share7.html.
        assertEquals(SHARE_MEDIA.WEIXIN, UMSocialService.lastSharePlatform);
        assertEquals(movie.title, UMSocialService.lastShareContent.getTitle());
        assertEquals(server.getUrl() + "files/share" + movie.id + ".html",
                UMSocialService.lastShareContent.getTargetUrl());
    }

    @Test
    public void leavingRecordsHistoryWhichListsOpensAndDeletes() throws Exception {
        MainAty main = login("video-history");
        final String userid = server.data.usersByOpenid.get("video-history").userid;
        ActivityController<VideoDetailAty> screen = openFromHome(main, 0);
        ApiData.Movie movie = movieOf(screen.get());
        waitPlaying(screen.get());
        // 65000 ms is 1 min 5 s, which the history list must show as 已观看01:05.
        last().setCurrentPosition(65000);
        click(screen.get().findViewById(R.id.rl_back2));
        screen.pause().stop().destroy();
        // Leaving the screen sends the watch record to the server; the wait ends once this user
        // has a record there.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return VideoApi.records.containsKey(userid) && !VideoApi.records.get(userid).isEmpty();
            }
        });

        showTab(main, R.id.tv_mine);
        idle();
        click(main.findViewById(R.id.rl_play));
        YYContentActivity history = next(main);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.rcy_list);
        waitShown(list, movie.title);
        assertTrue(texts(list).contains("已观看01:05"));
        // getNextStartedActivity reads the intent the tap started, so this checks that the row
        // passes the movie id.
        click(list.getChildAt(0).findViewById(R.id.mainContent));
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(VideoDetailAty.class.getName(), open.getComponent().getClassName());
        assertEquals(movie.id, open.getIntExtra("movieId", 0));
        // A pull to refresh loads the list again and stops.
        final RefreshLayout refresh = (RefreshLayout) history.findViewById(R.id.rl_refresh);
        refresh.beginRefreshing();
        waitFor(() -> !refresh.isRefreshing());

        // The right button asks for confirmation; tv_sure clears all history, and both the empty
        // text and the server's record list must reflect it.
        click(history.findViewById(R.id.mRightButton));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitShown(history.getWindow().getDecorView(), "您还没有观看历史");
        assertTrue(VideoApi.records.get(userid).isEmpty());
    }

    @Test
    public void downloadFinishesIntoTheFolderAndShowsUnderFinished() throws Exception {
        MainAty main = login("down-a");
        VideoDetailAty video = openFromHome(main, 0).get();
        ApiData.Movie movie = movieOf(video);
        File file = download(video);
        // The finished file must hold 65536 bytes (64 × 1024).
        assertEquals(64 * 1024, file.length());
        // Hawk keeps a map from each video URL to its movie id as a string; the download must add
        // this movie's entry.
        HashMap<String, String> record = Hawk.get(Constant.VIDEO_RECORD);
        assertEquals(String.valueOf(movie.id), record.get(movie.videourl));

        // The download sheet is still the newest dialog, and its manager link opens the download
        // list on page 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_down_manager));
        YYContentActivity downloads = next(video);
        // From the registered stats, 30,000,000 × 4096 B ≈ 114.4 GiB in total and 7,500,000 × 4096
        // B ≈ 28.6 GiB free, which the screen shows as 114G and 29G.
        assertTrue(texts(downloads.getWindow().getDecorView()).contains("总空间114G,可用空间29G"));
        assertEquals(0, ((ViewPager) downloads.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(0, downloads.getIntent().getIntExtra("PAGE", -1));
        assertTrue(texts(finishedList(downloads)).contains(file.getName()));
        // The finished list's direct parent is its RefreshLayout.
        final RefreshLayout refresh = (RefreshLayout) finishedList(downloads).getParent();
        refresh.beginRefreshing();
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void deletingADownloadRemovesRecordAndFile() throws Exception {
        MainAty main = login("down-b");
        VideoDetailAty video = openFromHome(main, 0).get();
        File file = download(video);
        YYContentActivity downloads = downloadsFromUserTab(main);
        RecyclerView list = finishedList(downloads);
        assertTrue(texts(list).contains(file.getName()));

        // The first edit and select-all set up the checks that the cancel-and-edit cycle below
        // must clear.
        click(downloads.findViewById(R.id.mRightButton));
        click(downloads.findViewById(R.id.tv_select_all));
        // 取消 and 编辑 again: nothing is checked, so the label offers 全选.
        click(downloads.findViewById(R.id.mRightButton));
        click(downloads.findViewById(R.id.mRightButton));
        assertEquals("全选", text(downloads, R.id.tv_select_all));
        // With everything checked again, delete must remove the file from disk and leave
        // RxDownload with no records.
        click(downloads.findViewById(R.id.tv_select_all));
        click(downloads.findViewById(R.id.tv_del));
        waitShown(downloads.getWindow().getDecorView(), "暂无缓存视频");
        assertFalse(file.exists());
        // toBlocking().first() waits for the first emission of the record list.
        assertTrue(RxDownload.getInstance().getTotalDownloadRecords().toBlocking().first().isEmpty());
    }

    @Test
    public void finishedDownloadPlaysTheLocalFile() throws Exception {
        MainAty main = login("down-c");
        ActivityController<VideoDetailAty> first = openFromHome(main, 0);
        ApiData.Movie movie = movieOf(first.get());
        File file = download(first.get());
        // The first screen is destroyed, so the video opened from the download list is a new
        // activity.
        first.pause().stop().destroy();

        YYContentActivity downloads = downloadsFromUserTab(main);
        finishedList(downloads).getChildAt(0).performClick();
        VideoDetailAty video = next(downloads);
        assertEquals(movie.id, video.getIntent().getIntExtra("movieId", 0));
        // The row tap starts exactly one activity; nothing else is queued after next consumed it.
        assertTrue(shadowOf(downloads).getNextStartedActivity() == null);
        waitPlaying(video);
        // mIsLocation marks local playback, and the player's source must be the downloaded file's
        // path.
        assertTrue(video.getViewModel().mIsLocation);
        assertEquals(DataSource.toDataSource(file.getPath()), last().getDataSource());

        click(video.findViewById(R.id.iv_down));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_conlick_down));
        // Asking to download a movie whose file already exists must give this toast and no second
        // download.
        assertEquals("已经下载了亲～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDownloadWritesTheApkAndAsksToInstall() throws Exception {
        // Flag 1 makes the version endpoint offer an optional update, so the update dialog appears
        // after login.
        AccountApi.updateFlag = 1;
        MainAty main = login("down-update");
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpdateDailog;
            }
        });
        final Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.update_btn));
        // The name matches the file the server offers, and 4096 bytes is the size the server gives
        // it.
        final File apk = new File(Environment.getExternalStorageDirectory(), "temp/gamelife-1.1.apk");
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        // The install request is a VIEW intent with the package-archive MIME type, pointing at the
        // downloaded file.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals(4096, apk.length());
        // The dialog must close once the main looper has run 300 ms of posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(dialog.isShowing());
    }

    // ---- helpers

    /** Opens the first video of the home tab's category page, as a tap on its card does. */
    private static ActivityController<VideoDetailAty> openFromHome(final MainAty main, int page) throws Exception {
        // The home page's adapter must hold its three category pages before a page is chosen.
        showTab(main, R.id.tv_home);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                ViewPager vp = (ViewPager) main.findViewById(R.id.viewpager);
                return vp != null && vp.getAdapter() != null && vp.getAdapter().getCount() == 3;
            }
        });
        final ViewPager vp = (ViewPager) main.findViewById(R.id.viewpager);
        vp.setCurrentItem(page);
        // A final copy, so the anonymous condition can read the page index.
        final int item = page;
        // The wait ends once the chosen page's list has bound at least one row.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                View view = pageView(vp, item);
                RecyclerView list = view == null ? null : (RecyclerView) view.findViewById(R.id.rcy_list);
                return list != null && list.getChildCount() > 0;
            }
        });
        View view = pageView(vp, page);
        click(((RecyclerView) view.findViewById(R.id.rcy_list)).getChildAt(0).findViewById(R.id.mainContent));
        // Ready only after moviceDetail is loaded; download reads the play URL from it.
        final ActivityController<VideoDetailAty> screen = nextController(main);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return screen.get().getViewModel().moviceDetail != null;
            }
        });
        return screen;
    }

    private static ApiData.Movie movieOf(VideoDetailAty video) {
        // The movie is found on the server by the intent's movieId extra, which reads 0 when
        // absent.
        return server.data.movie(video.getIntent().getIntExtra("movieId", 0));
    }

    private ShadowMediaPlayer last() {
        // Throws when no player exists yet, so call it only after playback has started.
        return players.get(players.size() - 1);
    }

    private static void waitPlaying(final VideoDetailAty video) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return video.getViewModel().getVideoPlayView().isPlay();
            }
        });
    }

    private static void waitIcon(final VideoDetailAty video, final int icon) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                View view = video.findViewById(R.id.iv_collect);
                return view.getBackground() != null
                        && shadowOf(view.getBackground()).getCreatedFromResId() == icon;
            }
        });
    }

    /** Sets the active network (null: offline) and sends the connectivity broadcast. */
    private static void network(Activity activity, NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idle runs the main looper, so the app's connectivity receiver has handled the broadcast
        // before this returns.
        idle();
    }

    /** Downloads the video from its screen's download sheet; returns the finished file. */
    private static File download(VideoDetailAty video) throws Exception {
        // The saved file is named after the URL's last path segment: ".../v/12.mp4" gives
        // "12.mp4", and a URL with no '/' is used whole.
        String url = video.getViewModel().moviceDetail.getItem().getPlayurl();
        click(video.findViewById(R.id.iv_down));
        final Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.tv_conlick_down));
        final File file = new File(Constant.LoLLoadTmpPath, url.substring(url.lastIndexOf('/') + 1));
        // The download counts as finished when the sheet's icon comes from ic_down_finish; the
        // sheet stays open for callers that use it next.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return sheet.findViewById(R.id.iv_down_ing).getBackground() != null
                        && shadowOf(sheet.findViewById(R.id.iv_down_ing).getBackground()).getCreatedFromResId()
                        == R.mipmap.ic_down_finish;
            }
        });
        assertNotNull(file.getParentFile());
        // The download folder must be LOLGame/movie under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "LOLGame/movie"), file.getParentFile());
        return file;
    }

    private static YYContentActivity downloadsFromUserTab(MainAty main) {
        showTab(main, R.id.tv_mine);
        idle();
        click(main.findViewById(R.id.rl_down));
        return next(main);
    }

    private static RecyclerView finishedList(YYContentActivity downloads) throws Exception {
        ViewPager vp = (ViewPager) downloads.findViewById(R.id.viewpager);
        // Page 0 of the download screen lists finished files; the wait ends once it has a row.
        final RecyclerView list = (RecyclerView) pageView(vp, 0).findViewById(R.id.rcy_list);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        return list;
    }
}
