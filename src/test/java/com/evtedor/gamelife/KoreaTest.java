/*
 * Robolectric tests drive the Korean-server tab and the player detail screen against the test
 * server. Each test signs in through openTab, finds a fragment, and waits for its RecyclerView to
 * fill. Filters are set by opening the popup under rl_open_all, clicking its buttons and
 * submitting; the test then waits for the reloaded rows. Popup and list views are measured and
 * laid out by hand with layout, so their rows exist as children to read and tap. rate turns texts
 * such as percentages into numbers, so the tests can check sort order.
 */
package com.evtedor.gamelife;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evtedor.gamelife.net.response.Champions;
import com.evtedor.gamelife.net.response.FindChampionsStatistics;
import com.evtedor.gamelife.net.response.FindHeroStatistics;
import com.evtedor.gamelife.net.response.HanbokAnalsyRes;
import com.evtedor.gamelife.net.response.HankodFriendRes;
import com.evtedor.gamelife.net.response.SummonerBean;
import com.evtedor.gamelife.ui.activity.MainAty;
import com.evtedor.gamelife.ui.activity.YYContentActivity;
import com.evtedor.gamelife.ui.adapter.home.HanbokAnalysAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokComprehensivAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokDataAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokFriendAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokHeroAdapter;
import com.evtedor.gamelife.ui.adapter.home.HanbokHeroDataAdapter;
import com.evtedor.gamelife.ui.fragment.HanbokAnalysisFrag;
import com.evtedor.gamelife.ui.fragment.HanbokComprehensiveStaticFrag;
import com.evtedor.gamelife.ui.fragment.HanbokDataStatisticsFrag;
import com.evtedor.gamelife.ui.fragment.HanbokFriendFrag;
import com.evtedor.gamelife.ui.fragment.HanbokHeroFrag;
import com.evtedor.gamelife.ui.fragment.HanbokHeroStatisticsFrag;
import com.evtedor.gamelife.ui.fragment.HanbokRuneFrag;
import com.evtedor.gamelife.ui.fragment.HanbokTypeFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Korean-server tab: champion statistics, lane matchups, hero ranking, star players, player detail. */
public class KoreaTest extends AppTest {

    @Test
    public void championStatisticsFilterRestartsPaging() throws Exception {
        MainAty main = openTab("korea-stats");
        // Every test uses its own uid, so a user made by one test does not mix into another.
        HanbokDataStatisticsFrag stats = fragment(main, HanbokDataStatisticsFrag.class);
        HanbokDataAdapter rows = (HanbokDataAdapter) list(stats).getAdapter();
        // The first page holds 10 rows. The first row's total for the whole month is saved to
        // compare with the filtered result.
        waitItems(list(stats), 10);
        long monthAll = Long.parseLong(rows.getData().get(0).getTotal());
        // The list's load-more at its bottom brings page 2 under page 1.
        stats.onRefreshLayoutBeginLoadingMore(null);
        waitItems(list(stats), 20);

        stats.getView().findViewById(R.id.rl_open_all).performClick();
        View pop = popup().getContentView();
        pop.findViewById(R.id.rb_month_week).performClick();
        pop.findViewById(R.id.rb_grade_diamond).performClick();
        pop.findViewById(R.id.rb_type_aram).performClick();
        // Picking week, diamond and the ARAM type, then submitting, reloads the list from its
        // first page.
        pop.findViewById(R.id.bt_submit).performClick();
        // Paging restarts, so the list drops from 20 rows back to 10.
        waitItems(list(stats), 10);
        assertEquals("本周/钻石/大乱斗", text(stats.getView(), R.id.tv_introduct));
        FindChampionsStatistics.ItemBean first = rows.getData().get(0);
        // The filtered top total must be below a twentieth of the monthly one, with integer
        // division. For example, a monthly total of 1000 sets the limit at 50.
        assertTrue(Long.parseLong(first.getTotal()) < monthAll / 20);
        // Rows are sorted by win rate, highest first, so row 0 is at least row 9.
        assertTrue(rate(first.getWinrate()) >= rate(rows.getData().get(9).getWinrate()));
    }

    @Test
    public void matchupOfTwoPickedHeroes() throws Exception {
        MainAty main = openTab("korea-vs");
        HanbokAnalysisFrag analysis = fragment(main, HanbokAnalysisFrag.class);
        final HanbokAnalysAdapter rows = (HanbokAnalysAdapter) list(analysis).getAdapter();
        // The unfiltered matchup list holds 6 rows, and the first row's first hero is "九尾妖狐".
        waitItems(list(analysis), 6);
        assertEquals("九尾妖狐", head(rows).name1);

        analysis.getView().findViewById(R.id.rl_open_all).performClick();
        PopupWindow popup = popup();
        final View pop = popup.getContentView();
        // The popup's content is not laid out by itself, so it is laid out here before its lanes
        // are tapped.
        layout(pop);
        clickText((RecyclerView) pop.findViewById(R.id.rcy_mounth), "上单");
        final RecyclerView heroes = (RecyclerView) pop.findViewById(R.id.rcy_more_hero);
        // Heroes for the chosen lane load in the background. Each poll lays the popup out again,
        // so newly bound rows become children that texts can see.
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                layout(pop);
                return texts(heroes).contains("德玛西亚之力");
            }
        });
        clickText(heroes, "暗裔剑魔");
        pop.findViewById(R.id.bt_submit).performClick();
        // Submitting with only one hero picked shows a toast and keeps the popup open.
        assertEquals("请选择英雄", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        // Swapped with one hero picked, the first slot is free again for the next pick.
        pop.findViewById(R.id.view_vs).performClick();
        clickText(heroes, "诺克萨斯之手");
        // After the swap, the next pick fills the first name slot.
        assertEquals("诺克萨斯之手", text(pop, R.id.tv_hero_name1));
        pop.findViewById(R.id.bt_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // The list reloads with the chosen pair. Polling the head row's first name tells
                // when the reload has arrived.
                return "诺克萨斯之手".equals(head(rows).name1);
            }
        });
        assertEquals("暗裔剑魔", head(rows).name2);
        // The second row carries the lane name followed by "单胜率".
        assertEquals("上单 单胜率", ((HanbokAnalsyRes.ItemBean) rows.getData().get(1)).where);
    }

    @Test
    public void rankingResortsByOrderAndPosition() throws Exception {
        MainAty main = openTab("korea-rank");
        HanbokHeroStatisticsFrag ranking = fragment(main, HanbokHeroStatisticsFrag.class);
        final HanbokHeroDataAdapter rows = (HanbokHeroDataAdapter) list(ranking).getAdapter();
        // The default ranking shows 5 heroes, by win rate for the top lane, sorted from highest to
        // lowest.
        waitItems(list(ranking), 5);
        assertTrue(names(rows).containsAll(Arrays.asList("德玛西亚之力", "暗裔剑魔", "无双剑姬", "诺克萨斯之手", "放逐之刃")));
        assertEquals("胜率/上单", text(ranking.getView(), R.id.tv_introduct));
        List<FindHeroStatistics.ItemBean> top = rows.getData();
        for (int i = 1; i < top.size(); i++) {
            assertTrue(rate(top.get(i - 1).getWinrate()) >= rate(top.get(i).getWinrate()));
        }

        ranking.getView().findViewById(R.id.rl_open_all).performClick();
        View pop = popup().getContentView();
        // Switching the order to ban rate and the lane to mid must change both the rows and the
        // heading.
        pop.findViewById(R.id.rb_order_ban).performClick();
        pop.findViewById(R.id.rb_pos_mid).performClick();
        pop.findViewById(R.id.bt_submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                // "九尾妖狐" was not in the first ranking, so its presence shows that the reload is
                // done.
                return names(rows).contains("九尾妖狐");
            }
        });
        assertEquals("禁用率/中单", text(ranking.getView(), R.id.tv_introduct));
        assertEquals(5, data(rows).size());
        List<FindHeroStatistics.ItemBean> data = data(rows);
        for (int i = 1; i < data.size(); i++) {
            // After the change, rows are sorted by the description field, the rate they are now
            // ordered by, highest first.
            assertTrue(rate(data.get(i - 1).getDescription()) >= rate(data.get(i).getDescription()));
        }
    }

    @Test
    public void searchOpensPlayerOrShowsServerMessage() throws Exception {
        MainAty main = openTab("korea-search");
        HanbokTypeFrag stars = fragment(main, HanbokTypeFrag.class);
        EditText box = (EditText) stars.getView().findViewById(R.id.et_search_input);
        View search = stars.getView().findViewById(R.id.iv_search);

        box.setText("nobody");
        search.performClick();
        // An unknown name gets the server's message, with the name quoted, as a toast.
        waitToast("没有找到召唤师：nobody");
        // Spaces alone must start nothing. The short sleep and idle give any background work time
        // to show a toast or start an activity before the counts are checked.
        box.setText("   ");
        search.performClick();
        int toasts = ShadowToast.shownToastCount();
        Thread.sleep(300);
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // A player outside the star list, found in any case.
        box.setText(" moonlit ");
        search.performClick();
        waitStarted(main);
        YYContentActivity detail = next(main);
        waitText(detail, R.id.tv_playname, "Moonlit");
    }

    @Test
    public void detailTabsShowTheStarsData() throws Exception {
        MainAty main = openTab("korea-detail");
        HanbokTypeFrag stars = fragment(main, HanbokTypeFrag.class);
        // The star list must show "Kraken" before the second star row is tapped, and that row
        // opens Kraken's detail.
        waitShown(stars.getView(), "Kraken");
        stars.getView().findViewById(R.id.rl_view_2).performClick();
        YYContentActivity detail = next(main);
        HanbokComprehensiveStaticFrag summary = fragment(detail, HanbokComprehensiveStaticFrag.class);
        waitText(detail, R.id.tv_playname, "Kraken");
        assertEquals("Seoul Tigers", text(detail, R.id.tv_teamname));
        // Season 7: six games, four won.
        assertTrue(texts(summary.getView()).containsAll(Arrays.asList("67%", "4胜2负", "5.0/2.5/8.5")));
        // The game rows (the third has no items), also when a pull to refresh binds them again.
        RecyclerView games = list(summary);
        waitItems(games, 6);
        // The first data list is kept so the refresh can be seen as a new list object, compared by
        // identity.
        final List<SummonerBean.ItemBean.SummonerListBean> first = ((HanbokComprehensivAdapter) games.getAdapter()).getData();
        assertGameRows(games);
        // The refresh callback is called directly, with null, like a pull on the list.
        summary.onRefreshLayoutBeginRefreshing(null);
        // The wait also requires rcy_list to be present again, so the rows are read from the view
        // as it is after rebinding.
        waitFor(() -> ((HanbokComprehensivAdapter) games.getAdapter()).getData() != first
                && summary.getView().findViewById(R.id.rcy_list) != null);
        assertGameRows(list(summary));

        HanbokHeroFrag heroes = fragment(detail, HanbokHeroFrag.class);
        final HanbokHeroAdapter champions = (HanbokHeroAdapter) list(heroes).getAdapter();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return champions.getData() != null;
            }
        });
        // heroNames joins each name, a space, then the win and lose texts exactly as sent.
        assertEquals(Arrays.asList("诺克萨斯之手 0胜2负", "九尾妖狐 2胜0负", "沙漠皇帝 2胜0负"), heroNames(champions));
        // A hero's win bar takes its rate, such as "100.0%", as its share of the row.
        RecyclerView heroRows = list(heroes);
        layout(heroRows.getRootView());
        assertEquals(3, heroRows.getChildCount());
        for (int i = 0; i < 3; i++) {
            View row = heroRows.getChildAt(i);
            // The data row is found through getChildAdapterPosition, because child order need not
            // match adapter order.
            float rate = (float) rate(champions.getData().get(heroRows.getChildAdapterPosition(row)).getRate());
            assertEquals(rate, ((LinearLayout.LayoutParams) row.findViewById(R.id.tv_win).getLayoutParams()).weight, 0);
        }
        heroes.getView().findViewById(R.id.rl_open_all).performClick();
        // Picking season 5 changes the heading at once. The hero records change only after the
        // reload, which the wait catches.
        popup().getContentView().findViewById(R.id.tv_paly_5).performClick();
        assertEquals("赛季5", text(heroes.getView(), R.id.view_tv));
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return heroNames(champions).equals(Arrays.asList("诺克萨斯之手 2胜0负", "九尾妖狐 2胜0负", "沙漠皇帝 0胜2负"));
            }
        });

        HanbokFriendFrag friends = fragment(detail, HanbokFriendFrag.class);
        final HanbokFriendAdapter partners = (HanbokFriendAdapter) list(friends).getAdapter();
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return partners.getData() != null;
            }
        });
        HankodFriendRes.ItemBean ember = partners.getData().get(0);
        // The first partner shows 6 games, 4 wins and 2 losses, which gives 67%.
        assertEquals(Arrays.asList("Ember", "6", "4", "2", "67%"), Arrays.asList(ember.getFriendname(),
                ember.getPlaytime(), ember.getWin(), ember.getLose(), ember.getRate()));
        assertEquals(2, partners.getData().size());

        HanbokRuneFrag runes = fragment(detail, HanbokRuneFrag.class);
        // The mark rows are added to this container only after the rune data arrives, so its child
        // count tells when loading is done.
        final ViewGroup marks = (ViewGroup) runes.getView().findViewById(R.id.ll_red_contain);
        waitFor(new Callable<Boolean>() {
            @Override public Boolean call() {
                return marks.getChildCount() > 0;
            }
        });
        assertTrue(texts(runes.getView()).containsAll(Arrays.asList("打野", "辅助坦克", "AP中单")));
        // The first page (AP中单) is shown under the first tag; tapping the 辅助坦克 tag shows that page.
        assertEquals("AP中单", text(runes.getView(), R.id.tv_name_1));
        // Each mark shows as a pair of texts: its stat, then its count.
        assertEquals(Arrays.asList("+0.95 攻击力", "x 8", "+1.28 护甲穿透", "x 1"), texts(marks));
        runes.getView().findViewById(R.id.rl_item_3).performClick();
        // The tag changes only the counts, from 8 and 1 to 6 and 3.
        assertEquals(Arrays.asList("+0.95 攻击力", "x 6", "+1.28 护甲穿透", "x 3"), texts(marks));
    }

    // ---- helpers

    /** Signs in and taps the Korean-server tab of the bottom bar. */
    private static MainAty openTab(String uid) throws Exception {
        MainAty main = login(uid);
        showTab(main, R.id.tv_hanbok);
        // "明星选手" on screen shows that the Korean-server tab has loaded.
        waitShown(main.getWindow().getDecorView(), "明星选手");
        return main;
    }

    private static RecyclerView list(Fragment fragment) throws Exception {
        // Every fragment tested here keeps its main list under the id rcy_list.
        return (RecyclerView) view(fragment, R.id.rcy_list);
    }

    private static void layout(View view) {
        // The width is exactly 1080 pixels and the height at most 4000, which is room for every
        // row these tests read. The view is then laid out at its measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Taps the row of the list that shows the text. */
    private static void clickText(RecyclerView list, String text) {
        // Only children that are already laid out are searched, so callers lay the list out first.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // A row with a tv_tag is tapped on that tag, and any other row is tapped itself.
                // The layout afterwards makes the result of the tap visible to the next lookup.
                View tag = row.findViewById(R.id.tv_tag);
                (tag != null ? tag : row).performClick();
                layout(list.getRootView());
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Each game row shows its participation rate as sent, and item pictures only if the game has items. */
    private static void assertGameRows(RecyclerView games) {
        layout(games.getRootView());
        List<SummonerBean.ItemBean.SummonerListBean> data = ((HanbokComprehensivAdapter) games.getAdapter()).getData();
        // All 6 games must be bound as children once the root is laid out at 1080 pixels.
        assertEquals(6, games.getChildCount());
        for (int i = 0; i < games.getChildCount(); i++) {
            View row = games.getChildAt(i);
            SummonerBean.ItemBean.SummonerListBean game = data.get(games.getChildAdapterPosition(row));
            // The row shows the participation rate as sent, with the "参战率" label removed.
            assertEquals(game.getCkrate().replace("参战率", ""), text(row, R.id.tv_can_zhan));
            RecyclerView items = (RecyclerView) row.findViewById(R.id.gl_view);
            // A game with items shows 2 item pictures, and a game without items shows none.
            assertEquals(game.getItemimageurls().isEmpty() ? 0 : 2, items.getChildCount());
        }
    }

    private static HanbokAnalsyRes.ItemBean head(HanbokAnalysAdapter rows) {
        return (HanbokAnalsyRes.ItemBean) rows.getData().get(0);
    }

    /** The number in a rate text such as "禁用率14.00%". */
    private static double rate(String text) {
        // Every character except digits and dots is dropped. For example, "禁用率14.00%" becomes
        // "14.00", which parses to 14.0.
        return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
    }

    private static List<FindHeroStatistics.ItemBean> data(HanbokHeroDataAdapter rows) {
        return rows.getData();
    }

    private static List<String> names(HanbokHeroDataAdapter rows) {
        List<String> names = new ArrayList<>();
        for (FindHeroStatistics.ItemBean row : rows.getData()) {
            // Names are collected in adapter order, so containment checks do not depend on
            // position.
            names.add(row.getName());
        }
        return names;
    }

    private static List<String> heroNames(HanbokHeroAdapter rows) {
        List<String> names = new ArrayList<>();
        for (Champions.ItemBean row : rows.getData()) {
            names.add(row.getHeroname() + " " + row.getWin() + row.getLose());
        }
        return names;
    }
}
