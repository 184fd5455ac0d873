/**
 * Part of the API server replacement (see ApiServer): the China-server battle records and match details.
 * Each bound game role (areaid + qquin) has a match history on the China server: made once from a seed
 * the first time the role is asked for, then kept. A match is a game of ten players in two teams; the
 * role plays in one of them. Summaries, records, hero lists and the index page are worked out from
 * the kept matches by the parameters sent. The app reads code 200 as success on these pages.
 */
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class ChinaApi {

    /** The heroes of the China server. */
    static final String[] HEROES = {"暗裔剑魔", "九尾妖狐", "寒冰射手", "盲僧", "德玛西亚之力", "无极剑圣", "曙光女神",
            "战争女神", "疾风剑豪", "探险家", "复仇焰魂", "机械公敌", "放逐之刃", "皎月女神"};
    static final String[] TIERS = {"青铜 II", "白银 I", "黄金 III", "铂金 IV", "钻石 V", "大师"};
    static final String[] OTHERS = {"夜雨声烦", "一叶之秋", "寒烟柔", "君莫笑", "索克萨尔", "大漠孤烟", "沐雨橙风",
            "百花缭乱", "风城烟雨", "月中眠", "王不留行", "毁人不倦", "春易老", "唐柔", "包子入侵", "乔一帆"};
    /** Game types as the app sends them, and as they are shown. */
    static final String[] TYPES = {"ranked", "normal", "aram"};
    static final String[] TYPE_NAMES = {"排位赛", "匹配赛", "大乱斗"};
    static final int GAMES = 25;

    /** One player's part in a game; the fields that are not transient are the keys of a GameDetail row. */
    static class Row {
        transient String qquin;
        transient int hero;
        transient int multi;
        transient int exp;
        String name;
        String logourl;
        int championid;
        String game_score;
        int champions_killed;
        int num_deaths;
        int assists;
        String kda;
        String itemurls;
        String skillurls;
        int minions_killed;
        int ward_placed;
        int turrets_killed;
        int total_health;
        int total_damage_taken;
        int gold_earned;
        int total_damage_dealt;
        int total_damage_dealt_to_champions;
        int largest_killing_spree;
    }

    /** One game: the winning and the losing team of five. */
    static class Game {
        String gameid;
        String areaid;
        int type;
        String date;
        int duration;
        List<Row> win = new ArrayList<>();
        List<Row> lose = new ArrayList<>();

        /** The row of the player, or null. */
        Row row(String qquin) {
            for (Row row : all()) {
                if (row.qquin.equals(qquin)) {
                    return row;
                }
            }
            return null;
        }

        boolean won(String qquin) {
            for (Row row : win) {
                if (row.qquin.equals(qquin)) {
                    return true;
                }
            }
            return false;
        }

        List<Row> all() {
            List<Row> rows = new ArrayList<>(win);
            rows.addAll(lose);
            return rows;
        }

        /** The MVP: the best score of the ten. */
        boolean mvp(String qquin) {
            Row best = null;
            for (Row row : all()) {
                if (best == null || Double.parseDouble(row.game_score) > Double.parseDouble(best.game_score)) {
                    best = row;
                }
            }
            return best != null && best.qquin.equals(qquin);
        }
    }

    private final ApiData data;
    private final String[] heroIcons = new String[HEROES.length];
    private final String itemUrls;
    private final String skillUrls;
    /** Games by gameid. */
    final Map<String, Game> games = new HashMap<>();
    /** The games of each player ("areaid/qquin"), newest first. */
    final Map<String, List<Game>> histories = new HashMap<>();
    private int nextGameId = 3000001;

    ChinaApi(ApiServer server) {
        data = server.data;
        for (int i = 0; i < HEROES.length; i++) {
            heroIcons[i] = data.image("hero" + (i + 1) + ".png", 0x884422 + 0x0a0b0c * i);
        }
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            items.append(i == 0 ? "" : ",").append(data.image("item" + (i + 1) + ".png", 0x446688 + 0x101010 * i));
        }
        itemUrls = items.toString();
        skillUrls = data.image("skill1.png", 0x22aa66) + "," + data.image("skill2.png", 0x66aa22);
    }

    static void register(final ApiServer server) {
        final ChinaApi china = new ChinaApi(server);

        server.on("APP/China/Users.ashx?FindChinaIndex", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                return china.index(call.param("userid"), call.param("areaid"), call.param("qquin"));
            }
        });
        server.on("APP/China/Users.ashx?GetUserSummary", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                List<Game> history = china.history(call.param("areaid"), call.param("qquin"));
                if (history == null) {
                    return ApiServer.fail("未找到该召唤师");
                }
                int type = indexOf(TYPES, call.param("gametype"));
                if (type < 0 && !"all".equals(call.param("gametype"))) {
                    return ApiServer.fail("游戏模式不正确");
                }
                List<Game> games = new ArrayList<>();
                for (Game game : history) {
                    if (type < 0 || game.type == type) {
                        games.add(game);
                    }
                }
                return ApiServer.ok(china.summary(call.param("areaid"), call.param("qquin"), games));
            }
        });
        server.on("APP/China/Users.ashx?GetUserRecord", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                List<Game> history = china.history(call.param("areaid"), call.param("qquin"));
                if (history == null) {
                    return ApiServer.fail("未找到该召唤师");
                }
                return ApiServer.ok(china.records(call.param("qquin"), history));
            }
        });
        server.on("APP/China/Users.ashx?FindMatchList", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String qquin = call.param("qquin");
                List<Game> history = china.history(call.param("areaid"), qquin);
                if (history == null) {
                    return ApiServer.fail("未找到该召唤师");
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Game game : ApiServer.page(history, call)) {
                    Row row = game.row(qquin);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("logourl", row.logourl);
                    item.put("result", game.won(qquin) ? "胜利" : "失败");
                    item.put("gametype", TYPE_NAMES[game.type]);
                    item.put("date", game.date);
                    item.put("kda", row.kda);
                    item.put("kill", String.valueOf(row.champions_killed));
                    item.put("death", String.valueOf(row.num_deaths));
                    item.put("assist", String.valueOf(row.assists));
                    rows.add(item);
                }
                return paged(rows, history.size(), call);
            }
        });
        server.on("APP/China/Users.ashx?FindChampionList", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String qquin = call.param("qquin");
                List<Game> history = china.history(call.param("areaid"), qquin);
                if (history == null) {
                    return ApiServer.fail("未找到该召唤师");
                }
                List<Map<String, Object>> heroes = china.heroes(qquin, history);
                return paged(ApiServer.page(heroes, call), heroes.size(), call);
            }
        });
        // The record pages of the config (max_win, max_lose): the teammates of the role's won, or lost, games.
        server.on("APP/China/Users.ashx?MaxWinPage", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                return china.teammates(call.param("areaid"), call.param("qquin"), true);
            }
        });
        server.on("APP/China/Users.ashx?MaxLosePage", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                return china.teammates(call.param("areaid"), call.param("qquin"), false);
            }
        });
        server.on("APP/China/Game.ashx?GameDetail", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Game game = china.games.get(call.param("gameid"));
                if (game == null || !game.areaid.equals(call.param("areaid")) || game.row(call.param("qquin")) == null) {
                    return ApiServer.fail("未找到该场比赛");
                }
                return ApiServer.ok(china.detail(game));
            }
        });
    }

    /** A page of rows with the number of pages in "total". */
    static Map<String, Object> paged(List<?> rows, int count, ApiServer.Call call) {
        int size = Math.max(1, call.intParam("pagesize", 10));
        Map<String, Object> answer = ApiServer.ok(rows);
        answer.put("total", (count + size - 1) / size);
        return answer;
    }

    static int indexOf(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private ApiData.Role role(String areaid, String qquin) {
        for (ApiData.Role role : data.roles) {
            if (String.valueOf(role.areaid).equals(areaid) && role.qquin.equals(qquin)) {
                return role;
            }
        }
        return null;
    }

    /** The games of a bound role, newest first, made from a seed on the first call; null for an unknown role. */
    List<Game> history(String areaid, String qquin) {
        ApiData.Role role = role(areaid, qquin);
        if (role == null) {
            return null;
        }
        String key = areaid + "/" + qquin;
        List<Game> history = histories.get(key);
        if (history == null) {
            history = new ArrayList<>();
            Random random = new Random(key.hashCode());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            long now = System.currentTimeMillis();
            for (int i = 0; i < GAMES; i++) {
                Game game = new Game();
                game.gameid = String.valueOf(nextGameId++);
                game.areaid = areaid;
                game.type = i % TYPES.length;
                game.date = format.format(new Date(now - (i * 7L + 2) * 3600 * 1000));
                game.duration = game.type == 2 ? 900 + random.nextInt(600) : 1500 + random.nextInt(1200);
                boolean won = random.nextInt(100) < 55;
                int mine = random.nextInt(5);
                // Ten different heroes in a game; the player's own comes in turn.
                int myHero = (i * 5 + key.length()) % HEROES.length;
                List<Integer> heroes = new ArrayList<>();
                for (int h = 0; h < HEROES.length; h++) {
                    if (h != myHero) {
                        heroes.add(h);
                    }
                }
                Collections.shuffle(heroes, random);
                List<String> names = new ArrayList<>(Arrays.asList(OTHERS));
                Collections.shuffle(names, random);
                for (int team = 0; team < 2; team++) {
                    List<Row> rows = team == 0 ? game.win : game.lose;
                    for (int slot = 0; slot < 5; slot++) {
                        boolean me = slot == mine && (team == 0) == won;
                        Row row = me ? row(random, qquin, role.name, myHero, game)
                                : row(random, "Q" + (10000 + random.nextInt(90000)),
                                names.remove(0), heroes.remove(0), game);
                        rows.add(row);
                    }
                    assists(random, rows);
                }
                games.put(game.gameid, game);
                history.add(game);
            }
            histories.put(key, history);
        }
        return history;
    }

    private Row row(Random random, String qquin, String name, int hero, Game game) {
        boolean aram = game.type == 2;
        Row row = new Row();
        row.qquin = qquin;
        row.hero = hero;
        row.name = name;
        row.logourl = heroIcons[hero];
        row.championid = hero + 1;
        row.champions_killed = random.nextInt(16);
        row.num_deaths = random.nextInt(12);
        row.game_score = String.format(Locale.US, "%.1f", 3 + random.nextInt(70) / 10.0);
        row.itemurls = itemUrls;
        row.skillurls = skillUrls;
        row.minions_killed = (aram ? 20 : 60) + random.nextInt(200);
        row.ward_placed = aram ? 0 : random.nextInt(30);
        row.turrets_killed = random.nextInt(5);
        row.total_health = 1000 + random.nextInt(14000);
        row.total_damage_taken = 8000 + random.nextInt(32000);
        row.gold_earned = 6000 + random.nextInt(12000);
        row.total_damage_dealt_to_champions = 5000 + random.nextInt(35000);
        row.total_damage_dealt = row.total_damage_dealt_to_champions * 3 + random.nextInt(40000);
        row.largest_killing_spree = Math.min(row.champions_killed, random.nextInt(8));
        row.multi = row.champions_killed == 0 ? 0 : 1 + Math.min(4, random.nextInt(row.champions_killed + 1) / 3);
        row.exp = 8000 + random.nextInt(12000);
        return row;
    }

    /** Each player of a team takes part in at most all of its kills: his own and his assists. */
    private static void assists(Random random, List<Row> team) {
        int kills = 0;
        for (Row row : team) {
            kills += row.champions_killed;
        }
        for (Row row : team) {
            row.assists = random.nextInt(kills - row.champions_killed + 1);
            row.kda = String.format(Locale.US, "%.1f",
                    (row.champions_killed + row.assists) / (double) Math.max(1, row.num_deaths));
        }
    }

    /** The HTML page of the role's teammates in its won (or lost) games, most games together first. */
    String teammates(String areaid, String qquin, boolean won) {
        List<Game> history = history(areaid, qquin);
        if (history == null) {
            return "<html><body><h1>未找到该召唤师</h1></body></html>";
        }
        final Map<String, Integer> together = new LinkedHashMap<>();
        for (Game game : history) {
            if (game.won(qquin) == won) {
                for (Row row : won ? game.win : game.lose) {
                    if (!row.qquin.equals(qquin)) {
                        Integer n = together.get(row.name);
                        together.put(row.name, n == null ? 1 : n + 1);
                    }
                }
            }
        }
        List<String> names = new ArrayList<>(together.keySet());
        Collections.sort(names, new Comparator<String>() {
            @Override public int compare(String a, String b) {
                return together.get(b) - together.get(a);
            }
        });
        StringBuilder html = new StringBuilder("<html><body><h1>").append(won ? "神队友" : "猪队友")
                .append("</h1><h2>").append(role(areaid, qquin).name).append("</h2><ul>");
        for (String name : names) {
            html.append("<li>").append(name).append(won ? " 同胜 " : " 同败 ").append(together.get(name)).append(" 场</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** The index page: the user's roles, the most played hero of the role asked for, each role's latest game. */
    Map<String, Object> index(String userid, String areaid, String qquin) {
        List<ApiData.Role> roles = data.rolesOf(userid);
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> follow = new ArrayList<>();
        for (ApiData.Role role : roles) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", role.id);
            item.put("isdefault", role.isdefault);
            item.put("areaid", String.valueOf(role.areaid));
            item.put("qquin", role.qquin);
            item.put("name", role.name);
            item.put("logourl", role.logourl);
            list.add(item);
            Game game = history(String.valueOf(role.areaid), role.qquin).get(0);
            Row row = game.row(role.qquin);
            Map<String, Object> match = new LinkedHashMap<>();
            match.put("gameid", game.gameid);
            match.put("areaid", game.areaid);
            match.put("qquin", role.qquin);
            match.put("name", role.name);
            match.put("logourl", role.logourl);
            match.put("championurl", row.logourl);
            match.put("gametype", TYPE_NAMES[game.type]);
            match.put("result", game.won(role.qquin) ? "胜利" : "失败");
            match.put("date", game.date);
            match.put("kill", String.valueOf(row.champions_killed));
            match.put("death", String.valueOf(row.num_deaths));
            match.put("assist", String.valueOf(row.assists));
            follow.add(match);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("gamerolelist", list);
        List<Game> history = history(areaid, qquin);
        if (history != null) {
            Map<String, Object> best = heroes(qquin, history).get(0);
            Map<String, Object> hero = new LinkedHashMap<>();
            hero.put("name", best.get("name"));
            hero.put("championlogourl", best.get("logourl"));
            hero.put("total", Integer.parseInt((String) best.get("usenum")));
            hero.put("winrate", best.get("winrate"));
            hero.put("kda", best.get("kda"));
            hero.put("point", best.get("point"));
            hero.put("mvp", best.get("mvp"));
            item.put("defaultchapion", hero);
        }
        item.put("followlist", follow);
        return ApiServer.ok(item);
    }

    /** The player's heroes, most played first, with their totals over the games. */
    List<Map<String, Object>> heroes(String qquin, List<Game> games) {
        final Map<Integer, List<Game>> byHero = new LinkedHashMap<>();
        for (Game game : games) {
            int hero = game.row(qquin).hero;
            if (!byHero.containsKey(hero)) {
                byHero.put(hero, new ArrayList<Game>());
            }
            byHero.get(hero).add(game);
        }
        List<Integer> order = new ArrayList<>(byHero.keySet());
        Collections.sort(order, new Comparator<Integer>() {
            @Override public int compare(Integer a, Integer b) {
                int diff = byHero.get(b).size() - byHero.get(a).size();
                return diff != 0 ? diff : a - b;
            }
        });
        List<Map<String, Object>> list = new ArrayList<>();
        for (int hero : order) {
            List<Game> played = byHero.get(hero);
            int wins = 0, mvp = 0, kill = 0, death = 0, assist = 0;
            double score = 0;
            for (Game game : played) {
                Row row = game.row(qquin);
                wins += game.won(qquin) ? 1 : 0;
                mvp += game.mvp(qquin) ? 1 : 0;
                kill += row.champions_killed;
                death += row.num_deaths;
                assist += row.assists;
                score += Double.parseDouble(row.game_score);
            }
            int n = played.size();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("championid", String.valueOf(hero + 1));
            item.put("logourl", heroIcons[hero]);
            item.put("name", HEROES[hero]);
            item.put("usenum", String.valueOf(n));
            item.put("winrate", String.format(Locale.US, "%.1f%%", wins * 100.0 / n));
            item.put("mvp", String.valueOf(mvp));
            item.put("kill", avg(kill, n));
            item.put("death", avg(death, n));
            item.put("assist", avg(assist, n));
            item.put("kda", String.format(Locale.US, "%.1f", (kill + assist) / (double) Math.max(1, death)));
            item.put("point", String.format(Locale.US, "%.1f", score / n));
            list.add(item);
        }
        return list;
    }

    static String avg(double sum, int n) {
        return n == 0 ? "0" : String.format(Locale.US, "%.1f", sum / n);
    }

    /** The summary of the games of one mode: totals, averages, the last 20 games and the heroes of those. */
    Map<String, Object> summary(String areaid, String qquin, List<Game> games) {
        ApiData.Role role = role(areaid, qquin);
        int wins = 0, fives = 0, multi = 0;
        double kill = 0, death = 0, assist = 0, dealt = 0, taken = 0, minions = 0, health = 0, wards = 0, spree = 0;
        for (Game game : games) {
            Row row = game.row(qquin);
            wins += game.won(qquin) ? 1 : 0;
            fives += row.multi == 5 ? 1 : 0;
            multi = Math.max(multi, row.multi);
            kill += row.champions_killed;
            death += row.num_deaths;
            assist += row.assists;
            dealt += row.total_damage_dealt_to_champions;
            taken += row.total_damage_taken;
            minions += row.minions_killed;
            health += row.total_health;
            wards += row.ward_placed;
            spree += row.largest_killing_spree;
        }
        int n = games.size();
        Map<String, Object> statistics = new LinkedHashMap<>();
        statistics.put("total", String.valueOf(n));
        statistics.put("power", role.powervalue);
        statistics.put("winrate", n == 0 ? "0%" : wins * 100 / n + "%");
        statistics.put("level", TIERS[Math.abs(qquin.hashCode()) % TIERS.length]);
        statistics.put("total_damage_dealtavg", n == 0 ? "0" : String.valueOf((int) (dealt / n)));
        statistics.put("total_damage_takenavg", n == 0 ? "0" : String.valueOf((int) (taken / n)));
        statistics.put("assistsavg", avg(assist, n));
        statistics.put("num_deathsavg", avg(death, n));
        statistics.put("champions_killedavg", avg(kill, n));
        statistics.put("largest_killing_spreeavg", avg(spree, n));
        statistics.put("minions_killedavg", avg(minions, n));
        statistics.put("total_healthavg", n == 0 ? "0" : String.valueOf((int) (health / n)));
        statistics.put("ward_placedavg", avg(wards, n));
        statistics.put("five_kill", String.valueOf(fives));
        statistics.put("largest_multi_kill", String.valueOf(multi));
        List<Game> recent = games.subList(0, Math.min(20, n));
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Game game : recent) {
            Row row = game.row(qquin);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("championid", String.valueOf(row.championid));
            item.put("logourl", row.logourl);
            item.put("name", HEROES[row.hero]);
            item.put("result", game.won(qquin) ? "胜利" : "失败");
            item.put("gametype", TYPE_NAMES[game.type]);
            item.put("date", game.date);
            item.put("kill", String.valueOf(row.champions_killed));
            item.put("assist", String.valueOf(row.assists));
            item.put("death", String.valueOf(row.num_deaths));
            item.put("kda", row.kda);
            item.put("gameid", game.gameid);
            matches.add(item);
        }
        List<Map<String, Object>> heroes = heroes(qquin, recent);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userrcentmatchlist", matches);
        item.put("usersummarystatistics", statistics);
        item.put("userrecentchampionlist", heroes.subList(0, Math.min(3, heroes.size())));
        return item;
    }

    /** The longest win and lose streaks, and the game of each single-game best. */
    Map<String, Object> records(String qquin, List<Game> history) {
        int win = 0, lose = 0, run = 0;
        Boolean last = null;
        for (Game game : history) {
            boolean won = game.won(qquin);
            run = last != null && last == won ? run + 1 : 1;
            last = won;
            if (won) {
                win = Math.max(win, run);
            } else {
                lose = Math.max(lose, run);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("win", String.valueOf(win));
        result.put("lose", String.valueOf(lose));
        String[] names = {"单场最多击杀", "单场最多助攻", "单场最高输出", "单场最多金钱", "单场最多补刀", "单场最大连杀"};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int k = 0; k < names.length; k++) {
            Game best = null;
            int max = -1;
            for (Game game : history) {
                int value = stat(game.row(qquin), k);
                if (value > max) {
                    max = value;
                    best = game;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("date", best.date);
            item.put("num", String.valueOf(max));
            item.put("description", names[k]);
            item.put("logourl", best.row(qquin).logourl);
            item.put("result", best.won(qquin) ? "胜利" : "失败");
            list.add(item);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("recordresult", result);
        item.put("userrecordlist", list);
        return item;
    }

    private static int stat(Row row, int k) {
        switch (k) {
            case 0: return row.champions_killed;
            case 1: return row.assists;
            case 2: return row.total_damage_dealt_to_champions;
            case 3: return row.gold_earned;
            case 4: return row.minions_killed;
            default: return row.largest_killing_spree;
        }
    }

    /** The detail of a game: the basics, and each team's totals with its five players. */
    Map<String, Object> detail(Game game) {
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("date", game.date);
        basic.put("duration", game.duration);
        basic.put("minute", String.valueOf(game.duration / 60));
        basic.put("mapname", game.type == 2 ? "嚎哭深渊" : "召唤师峡谷");
        basic.put("gametype", TYPE_NAMES[game.type]);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("gamedetailbasic", basic);
        item.put("gamedetailwin", team(game.win, "胜利"));
        item.put("gamedetaillose", team(game.lose, "失败"));
        return item;
    }

    private static Map<String, Object> team(List<Row> rows, String result) {
        int exp = 0, gold = 0, kills = 0;
        for (Row row : rows) {
            exp += row.exp;
            gold += row.gold_earned;
            kills += row.champions_killed;
        }
        Map<String, Object> team = new LinkedHashMap<>();
        team.put("exp", exp);
        team.put("gold_earned", gold);
        team.put("result", result);
        team.put("champions_killed", kills);
        team.put("gamedetaillist", rows);
        return team;
    }
}
