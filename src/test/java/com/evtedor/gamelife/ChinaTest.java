package com.evtedor.gamelife;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evtedor.gamelife.net.response.GameDetail;
import com.evtedor.gamelife.net.response.GetUserSummary;
import com.evtedor.gamelife.net.response.MathListResponse;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.ui.adapter.home.PlayNear20DataAdapter;
import com.evtedor.gamelife.ui.fragment.ChinaMathListFrag;
import com.evtedor.gamelife.ui.fragment.ChinaNormalHeroFrag;
import com.evtedor.gamelife.ui.fragment.PlayDataCompareFrag;
import com.evtedor.gamelife.ui.fragment.PlayIconRuleFrag;
import com.evtedor.gamelife.ui.fragment.PlayMatchDetaiViewPagelFrag;
import com.evtedor.gamelife.ui.fragment.PlayMathDetailFrag;
import com.evtedor.gamelife.ui.fragment.QuanziFragment;
import com.evtedor.gamelife.ui.fragment.WebViewUrlFrg;
import com.evtedor.gamelife.util.DensityUtil;
import com.evtedor.gamelife.util.GsonUtils;
import com.orhanobut.hawk.Hawk;
import com.qualario.comments.widget.refreshlayout.RefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The China-server tab: the role dashboard, record detail, highest records, match and hero lists, match detail. */
public class ChinaTest extends AppTest {

    /**
     * A screen that 10 rows fit, as on a 360×740dp phone: a line of text measures taller under
     * Robolectric than on a phone.
     */
    private static final String TALL = "w360dp-h1200dp";

    private ApiData.Role role;
    private ApiData.Role other;
    private MainAty main;

    /**
     * Signs in a user with a default role and a second role and opens the China tab. The default role's
     * area differs from its id, so a screen that sends one for the other finds nothing.
     */
    private QuanziFragment dashboard(String uid) throws Exception {
        ApiData.User u = server.data.login(uid, "nick", "", "");
        role = server.data.addRole(u.userid, 3, "剑圣" + uid, "10001");
        role.areaid = role.id == 3 ? 4 : 3;
        other = server.data.addRole(u.userid, 5, "小号" + uid, "10002");
        main = login(uid);
        showTab(main, R.id.tv_quanzi);
        QuanziFragment quanzi = fragment(main, QuanziFragment.class);
        waitChildren((ViewGroup) view(quanzi, R.id.ll_rate_comprete), 2);
        return quanzi;
    }

    /** Opens the role record detail (17) from the dashboard header. */
    private YYContentActivity recordDetail(String uid) throws Exception {
        QuanziFragment quanzi = dashboard(uid);
        waitFor(() -> Hawk.get("SYSTEM_SETTING") != null);
        view(quanzi, R.id.rl_manager_self).performClick();
        YYContentActivity content = next(main);
        waitText(content, R.id.tv_rate_num, "25");
        return content;
    }

    /** Opens the match detail (18) of the default role's latest game from the dashboard's followed matches. */
    private YYContentActivity matchDetail(String uid) throws Exception {
        QuanziFragment quanzi = dashboard(uid);
        ((ViewGroup) view(quanzi, R.id.ll_rate_comprete)).getChildAt(0).findViewById(R.id.rl_manager_self).performClick();
        return next(main);
    }

    @Test
    public void dashboardShowsDefaultRole() throws Exception {
        QuanziFragment quanzi = dashboard("china-dash");
        assertEquals("剑圣china-dash", text(quanzi.getView(), R.id.tv_play_name));
        // The other role is a row; the best hero and each role's latest game are shown.
        assertTrue(texts(view(quanzi, R.id.ll_record_check)).contains("小号china-dash"));
        assertTrue(text(quanzi.getView(), R.id.tv_hero_name).length() > 0);
        assertTrue(Integer.parseInt(text(quanzi.getView(), R.id.tv_play_num)) >= 2);
        List<String> follow = texts(view(quanzi, R.id.ll_rate_comprete));
        assertTrue(follow.contains("剑圣china-dash") && follow.contains("小号china-dash"));
        // The other role's row opens that role's record detail.
        ((ViewGroup) view(quanzi, R.id.ll_record_check)).getChildAt(0).findViewById(R.id.rl_manager_self).performClick();
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(String.valueOf(other.areaid), record.getStringExtra("areaid"));
        assertEquals(other.qquin, record.getStringExtra("qquin"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void summaryFollowsGameMode() throws Exception {
        // 25 seed games: 9 ranked, 8 normal, 8 aram; the recent list holds at most 20.
        YYContentActivity content = recordDetail("china-sum");
        assertEquals("20", text(content, R.id.tv_near_play));
        assertEquals(20, ((ViewGroup) content.findViewById(R.id.ll_near_math)).getChildCount());
        assertEquals(3, ((ViewGroup) content.findViewById(R.id.ll_normal_hero)).getChildCount());
        content.findViewById(R.id.ctv_paiwei).performClick();
        waitText(content, R.id.tv_rate_num, "9");
        assertEquals(9, ((ViewGroup) content.findViewById(R.id.ll_near_math)).getChildCount());
        // The near-20 grid is the one the handle opens, and it takes the numbers of the mode shown.
        GetUserSummary.ItemBean ranked = summary("ranked");
        List<RecyclerView> grids = new ArrayList<>();
        ViewGroup expand = (ViewGroup) content.findViewById(R.id.app_detail_safety_info);
        for (int i = 0; i < expand.getChildCount(); i++) {
            if (expand.getChildAt(i) instanceof RecyclerView) {
                grids.add((RecyclerView) expand.getChildAt(i));
            }
        }
        assertEquals(1, grids.size());
        assertEquals(DensityUtil.dip2px(content, 180), grids.get(0).getLayoutParams().height);
        assertEquals(ranked.getUsersummarychampion().getChampions_killedavg(),
                ((PlayNear20DataAdapter) grids.get(0).getAdapter()).getData().get(0).getName());
        // A recent row opens the match detail of its own game.
        ((ViewGroup) content.findViewById(R.id.ll_near_math)).getChildAt(1).findViewById(R.id.rl_manager_self).performClick();
        YYContentActivity detail = next(content);
        assertEquals(ranked.getUsersummaryrecentmatchlist().get(1).getGameid(), detail.getIntent().getStringExtra("gameid"));
        waitShown(fragment(detail, PlayMathDetailFrag.class).getView(), role.name);
        content.findViewById(R.id.ctv_luandou).performClick();
        waitText(content, R.id.tv_rate_num, "8");
        content.findViewById(R.id.ctv_all).performClick();
        waitText(content, R.id.tv_rate_num, "25");
    }

    @Test
    public void highestRecordsShow() throws Exception {
        YYContentActivity content = recordDetail("china-top");
        RecyclerView records = (RecyclerView) content.findViewById(R.id.rcy_list);
        waitItems(records, 6);
        // The streaks are the longest runs of wins and of losses in the role's match list.
        List<MathListResponse.ItemBean> matches = GsonUtils.INSTANCE.gson.fromJson(get("APP/China/Users.ashx?FindMatchList"
                + "&areaid=" + role.areaid + "&qquin=" + role.qquin + "&currentpage=1&pagesize=100"), MathListResponse.class).getItem();
        int win = 0, lose = 0, run = 0;
        for (int i = 0; i < matches.size(); i++) {
            String result = matches.get(i).getResult();
            run = i > 0 && result.equals(matches.get(i - 1).getResult()) ? run + 1 : 1;
            if (result.equals("胜利")) {
                win = Math.max(win, run);
            } else {
                lose = Math.max(lose, run);
            }
        }
        assertEquals(String.valueOf(win), text(content, R.id.tv_win_again));
        assertEquals(String.valueOf(lose), text(content, R.id.tv_fail_again));
        assertTrue(texts(records).contains("单场最多击杀"));
        // The two web tabs load the config's pages.
        List<String> urls = new ArrayList<>();
        for (WebViewUrlFrg web : fragments(content.getSupportFragmentManager(), WebViewUrlFrg.class)) {
            urls.add(shadowOf((WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl());
        }
        assertEquals(2, urls.size());
        String of = "&areaid=" + role.areaid + "&qquin=" + role.qquin;
        assertTrue(urls.get(0).endsWith("MaxWinPage" + of) && urls.get(1).endsWith("MaxLosePage" + of));
    }

    @Test
    @Config(qualifiers = TALL)
    public void matchListPages() throws Exception {
        YYContentActivity content = recordDetail("china-matches");
        content.findViewById(R.id.view_check_all).performClick();
        pages(fragment(content, ChinaMathListFrag.class), 25);
    }

    @Test
    @Config(qualifiers = TALL)
    public void heroListPages() throws Exception {
        // Each of the 14 heroes is played in turn, so all 14 are in the list.
        YYContentActivity content = recordDetail("china-heroes");
        content.findViewById(R.id.view_check_normal_all).performClick();
        ChinaNormalHeroFrag heroes = fragment(content, ChinaNormalHeroFrag.class);
        pages(heroes, 14);
        RecyclerView rows = (RecyclerView) view(heroes, R.id.rcy_list);
        // A row's bar shows its win rate, such as "50.0%".
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(Math.round(Double.parseDouble(text(row, R.id.tv_result).replace("%", ""))),
                    ((ProgressBar) row.findViewById(R.id.pb_bar)).getProgress());
        }
    }

    /**
     * Loads more until the end of a list of pages of 10, then pulls to refresh back to the first page.
     * The first page fits the screen, so no scroll reaches its end: a drag up there loads the next (the
     * drag is cancelled, not lifted, so that no fling scrolls on into the next page as it comes). A second
     * load-more before that page comes asks for nothing.
     */
    private static void pages(Fragment list, int all) throws Exception {
        RecyclerView rows = (RecyclerView) view(list, R.id.rcy_list);
        RefreshLayout refresh = (RefreshLayout) view(list, R.id.rl_refresh);
        waitItems(rows, 10);
        idle();
        long t = SystemClock.uptimeMillis();
        synchronized (server) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, 100, 300, 0));
            refresh.beginLoadingMore();
        }
        waitItems(rows, Math.min(all, 20));
        for (int shown = 20; shown < all; ) {
            refresh.beginLoadingMore();
            shown = Math.min(all, shown + 10);
            waitItems(rows, shown);
        }
        // The last page ends the list; a further load-more asks for nothing.
        refresh.beginLoadingMore();
        refresh.beginLoadingMore();
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(all, rows.getAdapter().getItemCount());
        refresh.beginRefreshing();
        waitItems(rows, 10);
    }

    @Test
    public void matchDetailListsBothTeams() throws Exception {
        YYContentActivity content = matchDetail("china-detail");
        GameDetail.ItemBean game = game(content);
        Fragment detail = fragment(content, PlayMathDetailFrag.class);
        final RecyclerView blue = (RecyclerView) view(detail, R.id.rcy_blue);
        final RecyclerView red = (RecyclerView) view(detail, R.id.rcy_red);
        waitFor(() -> blue.getChildCount() == 5 && red.getChildCount() == 5);
        List<String> shown = texts(detail.getView());
        for (GameDetail.GamedetailsummarylistBean player : players(game)) {
            assertTrue(player.getName(), shown.contains(player.getName()));
        }
        assertTrue(shown.contains("金钱 " + game.getGamedetailsummarywin().getGold_earned()));
        assertTrue(shown.contains("杀敌  " + game.getGamedetailsummarylose().getChampions_killed()));
        // A tap on a player opens the row of his stats under it and closes the one opened before; the
        // closed player opens again on the next tap.
        List<GameDetail.GamedetailsummarylistBean> team = game.getGamedetailsummarywin().getGamedetailsummarylist();
        tap(blue, 1, team.get(1));
        tap(blue, 4, team.get(3));
        assertTrue(!texts(blue).contains("总治疗: " + team.get(1).getTotal_health()));
        tap(blue, 1, team.get(1));
        assertTrue(!texts(blue).contains("总治疗: " + team.get(3).getTotal_health()));
    }

    /** Taps the row at the adapter position and waits for the player's stats to show under it. */
    private static void tap(final RecyclerView list, int position, GameDetail.GamedetailsummarylistBean player) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        final String health = "总治疗: " + player.getTotal_health();
        waitFor(() -> list.getChildCount() == 6 && texts(list).contains(health));
    }

    @Test
    public void questionMarkShowsIconRules() throws Exception {
        YYContentActivity content = matchDetail("china-icons");
        fragment(content, PlayMatchDetaiViewPagelFrag.class).getView().findViewById(R.id.iv_question).performClick();
        assertEquals(7, ((ViewGroup) view(fragment(content, PlayIconRuleFrag.class), R.id.ll_icon_rule)).getChildCount());
    }

    @Test
    public void compareSortsByEachKeyAndComparesTwoHeroes() throws Exception {
        YYContentActivity content = matchDetail("china-compare");
        GameDetail.ItemBean game = game(content);
        Fragment compare = fragment(content, PlayDataCompareFrag.class);
        ViewGroup rows = (ViewGroup) view(compare, R.id.ll_contain_view);
        waitChildren(rows, 5);
        // Each key orders both teams from the highest share of the team's total down.
        GameDetail.ItemBean.GamedetailsummarywinBean win = game.getGamedetailsummarywin();
        GameDetail.ItemBean.GamedetailsummaryloseBean lose = game.getGamedetailsummarylose();
        for (int key : new int[]{R.id.rb_group, R.id.rb_money, R.id.rb_hurt}) {
            view(compare, key).performClick();
            assertSortedFromBest(rows, R.id.tv_value1, win.getGamedetailsummarylist(), key,
                    win.getChampions_killed(), win.getGold_earned());
            assertSortedFromBest(rows, R.id.tv_value2, lose.getGamedetailsummarylist(), key,
                    lose.getChampions_killed(), lose.getGold_earned());
        }
        // The hero compare shows each label's own value for the first player of each team, then for
        // the red team's second player once he is picked.
        GameDetail.GamedetailsummarylistBean blue = game.getGamedetailsummarywin().getGamedetailsummarylist().get(0);
        List<GameDetail.GamedetailsummarylistBean> reds = game.getGamedetailsummarylose().getGamedetailsummarylist();
        int duration = game.getGamedetailsummarybasic().getDuration();
        assertEquals(values(blue, reds.get(0), duration), shownValues((ViewGroup) view(compare, R.id.ll_persion_data)));
        view(compare, R.id.rb_img12s).performClick();
        assertEquals(values(blue, reds.get(1), duration), shownValues((ViewGroup) view(compare, R.id.ll_persion_data)));
        // A tap on the blue team's handle opens its heroes, and the open handle turns white.
        View handle = view(compare, R.id.rl_blue_hand);
        handle.performClick();
        assertEquals(Color.WHITE, ((ColorDrawable) handle.getBackground()).getColor());
    }

    /**
     * The rows' shares of one team, in percent, fall from the best: damage of the team's damage, kills
     * and assists of the team's kills, or gold of the team's gold.
     */
    private static void assertSortedFromBest(ViewGroup rows, int valueId, List<GameDetail.GamedetailsummarylistBean> team,
                                             int key, int teamKills, int teamGold) {
        double damage = 0, best = 0;
        for (GameDetail.GamedetailsummarylistBean p : team) {
            damage += p.getTotal_damage_dealt_to_champions();
            best = Math.max(best, key == R.id.rb_group ? p.getChampions_killed() + p.getAssists()
                    : key == R.id.rb_money ? p.getGold_earned() : p.getTotal_damage_dealt_to_champions());
        }
        double total = key == R.id.rb_group ? teamKills : key == R.id.rb_money ? teamGold : damage;
        double last = Double.MAX_VALUE;
        for (int i = 0; i < rows.getChildCount(); i++) {
            String value = text(rows.getChildAt(i), valueId);
            double percent = Double.parseDouble(value.replace("%", ""));
            assertTrue(percent <= last);
            if (i == 0) {
                assertEquals(best * 100 / total, percent, 0.06);
            }
            last = percent;
        }
    }

    private static Map<String, String> values(GameDetail.GamedetailsummarylistBean blue,
                                              GameDetail.GamedetailsummarylistBean red, int duration) {
        Map<String, String> map = new HashMap<>();
        map.put("承受伤害", blue.getTotal_damage_taken() + "/" + red.getTotal_damage_taken());
        map.put("治疗量", blue.getTotal_health() + "/" + red.getTotal_health());
        map.put("每分钟金钱", blue.getGold_earned() * 60 / duration + "/" + red.getGold_earned() * 60 / duration);
        map.put("插眼数", blue.getWard_placed() + "/" + red.getWard_placed());
        return map;
    }

    private static Map<String, String> shownValues(ViewGroup rows) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            map.put(text(row, R.id.tv_name), text(row, R.id.tv_value1) + "/" + text(row, R.id.tv_value2));
        }
        return map;
    }

    /** The game the match detail screen shows, as the server has it. */
    private static GameDetail.ItemBean game(YYContentActivity content) throws Exception {
        String body = get("APP/China/Game.ashx?GameDetail&gameid=" + content.getIntent().getStringExtra("gameid")
                + "&areaid=" + content.getIntent().getStringExtra("areaid")
                + "&qquin=" + content.getIntent().getStringExtra("qquin"));
        return GsonUtils.INSTANCE.gson.fromJson(body, GameDetail.class).getItem();
    }

    /** The default role's summary of a game mode, as the server has it. */
    private GetUserSummary.ItemBean summary(String gametype) throws Exception {
        return GsonUtils.INSTANCE.gson.fromJson(get("APP/China/Users.ashx?GetUserSummary&areaid=" + role.areaid
                + "&gametype=" + gametype + "&qquin=" + role.qquin), GetUserSummary.class).getItem();
    }

    private static List<GameDetail.GamedetailsummarylistBean> players(GameDetail.ItemBean game) {
        List<GameDetail.GamedetailsummarylistBean> list = new ArrayList<>(game.getGamedetailsummarywin().getGamedetailsummarylist());
        list.addAll(game.getGamedetailsummarylose().getGamedetailsummarylist());
        assertEquals(10, list.size());
        return list;
    }

    private static String get(String pathAndQuery) throws Exception {
        return new String(read(new URL(server.getUrl() + pathAndQuery).openStream()), StandardCharsets.UTF_8);
    }
}
