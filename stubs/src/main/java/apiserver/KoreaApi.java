/**
 * Part of the API server replacement (see ApiServer): the Korean-server data. Heroes with their lane
 * and base numbers, from which the statistics of a league, period and queue, the lane rankings and the
 * matchups are worked out; players (stars and others) with their games of seasons 5 to 7, from which
 * a player's summary, champions by season and duo partners are counted; and each player's rune pages.
 * The app checks code 200 on these answers.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves Korean-server statistics worked out from fixed index arithmetic, so every answer repeats
 * between runs. register builds one KoreaApi; its constructor makes 25 heroes (five lanes of
 * five), 9 players with 18 games each (six in each of seasons 5 to 7), and 2 or 3 rune pages per
 * player. Hero statistics rescale each hero's game count and shift its numbers by league, period
 * and queue, then sort by the shifted winrate. Lane rankings sort by the chosen rate, and a
 * matchup splits the win chance around the winrate gap. Player answers count the matching games.
 * An unknown filter gives fail, and so does an unknown player, except in Search, which answers
 * code 501. Paged answers add "total", the page count rounded up.
 */
public class KoreaApi {

    static final List<String> LEAGUES = Arrays.asList("all", "bronze", "silver", "gold", "platinum", "diamond",
            "master", "challenger");
    static final List<String> PERIODS = Arrays.asList("month", "week", "today");
    static final List<String> QUEUES = Arrays.asList("ranked", "normal", "aram");
    static final List<String> POSITIONS = Arrays.asList("TOP", "JUNGLE", "MID", "ADC", "SUPPORT");
    static final List<String> ORDERS = Arrays.asList("win", "pick", "ban");

    /** A hero of the Korean server, on its main lane, with its base numbers (rates in percent). */
    static class Hero {
        int id;
        String name;
        String position;
        String logourl;
        double winrate;
        double pickrate;
        double banrate;
        double kda;
        int cs;
        int gold;
        int hurt;
        double killrate;
        int games;
    }

    /** One game of a player. */
    static class Game {
        int season;
        String gametype;
        boolean win;
        int minutes;
        String date;
        Hero hero;
        int level;
        int kill;
        int death;
        int assist;
        double ckrate;
        int hurt;
        /** The item icons of the game's row; some games list none. */
        String items;
        String friend;
    }

    /** A player of the Korean server. */
    static class Player {
        String playername;
        String teamname;
        String logourl;
        boolean star;
        final List<Game> games = new ArrayList<>();
        final List<Map<String, Object>> runePages = new ArrayList<>();
    }

    final List<Hero> heroes = new ArrayList<>();
    final List<Player> players = new ArrayList<>();
    /** Icons of the summoner spells (flash, ignite), the mastery and two items shown in a game row. */
    final String spells;
    final String mastery;
    final String items;

    private KoreaApi(ApiData data) {
        spells = data.image("korea_spell_flash.png", 0xeedd22) + "," + data.image("korea_spell_ignite.png", 0xdd5511);
        mastery = data.image("korea_mastery.png", 0x9933cc);
        items = data.image("korea_item_blade.png", 0x777777) + "," + data.image("korea_item_boots.png", 0x664422);
        String[][] lanes = {
                {"TOP", "德玛西亚之力", "暗裔剑魔", "无双剑姬", "诺克萨斯之手", "放逐之刃"},
                {"JUNGLE", "盲僧", "无极剑圣", "德邦总管", "蜘蛛女皇", "雷霆咆哮"},
                {"MID", "九尾妖狐", "发条魔灵", "疾风剑豪", "皎月女神", "沙漠皇帝"},
                {"ADC", "寒冰射手", "探险家", "暴走萝莉", "圣枪游侠", "复仇之矛"},
                {"SUPPORT", "魂锁典狱长", "风暴之怒", "琴瑟仙女", "蒸汽机器人", "牛头酋长"}};
        int n = 0;
        for (String[] lane : lanes) {
            for (int i = 1; i < lane.length; i++, n++) {
                Hero hero = new Hero();
                hero.id = 101 + n;
                hero.name = lane[i];
                hero.position = lane[0];
                hero.logourl = data.image("korea_hero" + hero.id + ".png", 0x884422 + 0x050a0f * n);
                hero.winrate = 47.5 + (n * 37 % 13) * 0.55;
                hero.pickrate = 4.0 + (n * 23 % 17) * 0.9;
                hero.banrate = 1.0 + (n * 29 % 19) * 1.3;
                hero.kda = 2.0 + (n * 17 % 11) * 0.15;
                hero.cs = "SUPPORT".equals(lane[0]) ? 30 + n : "JUNGLE".equals(lane[0]) ? 120 + n : 180 + 3 * n;
                hero.gold = 9000 + (n * 41 % 23) * 150;
                hero.hurt = 15000 + (n * 53 % 29) * 900;
                hero.killrate = 18 + (n * 19 % 13) * 1.1;
                hero.games = 20000 + (n * 61 % 31) * 1700;
                heroes.add(hero);
            }
        }

        String[][] stars = {{"Lotus", "Seoul Tigers"}, {"Kraken", "Seoul Tigers"}, {"Nova", "Busan Waves"},
                {"Ember", "Busan Waves"}, {"Tempest", "Incheon Stars"}, {"Quill", "Incheon Stars"},
                {"Marlin", "Daegu Hawks"}};
        String[][] others = {{"Moonlit", "路人王"}, {"Pebble", "路人王"}};
        for (int i = 0; i < stars.length + others.length; i++) {
            String[] seed = i < stars.length ? stars[i] : others[i - stars.length];
            Player player = new Player();
            player.playername = seed[0];
            player.teamname = seed[1];
            player.star = i < stars.length;
            player.logourl = data.image("korea_player" + i + ".png", 0x2255aa + 0x0a0603 * i);
            players.add(player);
        }
        String[] pageNames = {"AD通用", "AP中单", "打野", "辅助坦克"};
        for (int p = 0; p < players.size(); p++) {
            Player player = players.get(p);
            Hero[] pool = {heroes.get(p * 3 % 25), heroes.get((p * 3 + 7) % 25), heroes.get((p * 3 + 11) % 25)};
            int day = 1;
            for (int season = 5; season <= 7; season++) {
                for (int g = 0; g < 6; g++, day++) {
                    Game game = new Game();
                    int k = p * 7 + season * 5 + g * 3;
                    game.season = season;
                    game.gametype = g % 3 == 2 ? "匹配赛" : "排位赛";
                    game.win = (k * 5 + g) % 3 != 0;
                    game.minutes = 22 + k % 17;
                    game.date = String.format(Locale.US, "%d-%02d-%02d 20:%02d:00", 2010 + season,
                            1 + g, 3 + p, g * 7);
                    game.hero = pool[g % 3];
                    game.level = 14 + k % 5;
                    game.kill = 2 + k % 9;
                    game.death = 1 + k % 6;
                    game.assist = 3 + k % 11;
                    game.ckrate = 40 + k % 35 + k % 10 / 10.0;
                    game.items = k % 4 == 3 ? "" : items;
                    game.hurt = 12000 + k % 13 * 1500;
                    Player friend = g % 2 == 0 ? null
                            : players.get((p + 1 + g % 4) % players.size());
                    game.friend = friend == null || friend == player ? null : friend.playername;
                    player.games.add(game);
                }
            }
            for (int t = 0; t < 2 + p % 2; t++) {
                player.runePages.add(runePage(data, player, pageNames[(p + t) % pageNames.length], p + t));
            }
        }
    }

    private static final String[][] RUNES = {
            {"印记", "攻击力印记", "+0.95 攻击力", "护甲穿透印记", "+1.28 护甲穿透"},
            {"符印", "护甲符印", "+1 护甲", "生命值符印", "+8 生命值"},
            {"雕纹", "魔法抗性雕纹", "+1.34 魔法抗性", "冷却缩减雕纹", "-0.83% 冷却时间"},
            {"精华", "攻击速度精华", "+4.5% 攻击速度", "移动速度精华", "+1.5% 移动速度"}};

    private Map<String, Object> runePage(ApiData data, Player player, String tagname, int k) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("tagname", tagname);
        String[] keys = {"markList", "sealList", "glyphList", "quintessenceList"};
        for (int group = 0; group < 4; group++) {
            List<Map<String, Object>> list = new ArrayList<>();
            int first = group == 3 ? 2 : 9 - (k + group) % 4;
            int[] counts = {first, (group == 3 ? 3 : 9) - first};
            for (int r = 0; r < 2; r++) {
                if (counts[r] == 0) {
                    continue;
                }
                Map<String, Object> rune = new LinkedHashMap<>();
                rune.put("runeid", 5000 + group * 10 + r);
                rune.put(group == 0 ? "playerid" : "playid", players.indexOf(player) + 1);
                rune.put("playername", player.playername);
                rune.put("groupname", RUNES[group][0]);
                rune.put("pagename", RUNES[group][1 + 2 * r]);
                rune.put("iconurl", data.image("korea_rune" + group + r + ".png", 0xaa3322 + 0x113355 * group + r));
                rune.put("attack", RUNES[group][2 + 2 * r]);
                rune.put("count", "x " + counts[r]);
                rune.put("date", "2017-06-01");
                list.add(rune);
            }
            page.put(keys[group], list);
        }
        return page;
    }

    static void register(final ApiServer server) {
        final KoreaApi korea = new KoreaApi(server.data);

        server.on("APP/Korea/Hero.ashx?FindChampionsStatistics", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                final String league = call.param("league");
                final String period = call.param("peroid");
                final String queue = call.param("queue");
                if (!LEAGUES.contains(league) || !PERIODS.contains(period) || !QUEUES.contains(queue)) {
                    return ApiServer.fail("筛选条件有误");
                }
                // Fewer games in a single league, a shorter period and the other queues; the rates
                // of each hero move a little with the filters.
                double share = ("all".equals(league) ? 1 : 0.12) * (period.equals("month") ? 1
                        : period.equals("week") ? 0.25 : 0.04) * (queue.equals("ranked") ? 1
                        : queue.equals("normal") ? 0.6 : 0.3);
                List<Map<String, Object>> rows = new ArrayList<>();
                final Map<Map<String, Object>, Double> rates = new LinkedHashMap<>();
                for (Hero hero : korea.heroes) {
                    int shift = (hero.id * 31 + LEAGUES.indexOf(league) * 7 + PERIODS.indexOf(period) * 3
                            + QUEUES.indexOf(queue) * 5) % 9 - 4;
                    double winrate = hero.winrate + shift * 0.35;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", hero.name);
                    row.put("logourl", hero.logourl);
                    row.put("winrate", String.format(Locale.US, "%.2f%%", winrate));
                    row.put("total", String.valueOf(Math.max(1, Math.round(hero.games * share))));
                    row.put("kda", String.format(Locale.US, "%.2f", hero.kda + shift * 0.05));
                    row.put("cs", String.valueOf(hero.cs + shift));
                    row.put("gold", String.valueOf(hero.gold + shift * 40));
                    rows.add(row);
                    rates.put(row, winrate);
                }
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return Double.compare(rates.get(b), rates.get(a));
                    }
                });
                return paged(rows, call);
            }
        });

        server.on("APP/Korea/Hero.ashx?FindHeroStatistics", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                final String order = call.param("order");
                String position = call.param("position");
                if (!ORDERS.contains(order) || !POSITIONS.contains(position)) {
                    return ApiServer.fail("筛选条件有误");
                }
                List<Hero> lane = korea.lane(position);
                Collections.sort(lane, new Comparator<Hero>() {
                    @Override public int compare(Hero a, Hero b) {
                        return Double.compare(rate(b, order), rate(a, order));
                    }
                });
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Hero hero : lane) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", hero.name);
                    row.put("logourl", hero.logourl);
                    row.put("pickrate", String.format(Locale.US, "%.2f%%", hero.pickrate));
                    row.put("winrate", String.format(Locale.US, "%.2f%%", hero.winrate));
                    row.put("description", String.format(Locale.US, "禁用率%.2f%%", hero.banrate));
                    rows.add(row);
                }
                return paged(rows, call);
            }
        });

        server.on("APP/Korea/Hero.ashx?FindHeroList", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String position = call.param("position");
                if (!POSITIONS.contains(position)) {
                    return ApiServer.fail("位置有误");
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Hero hero : korea.lane(position)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("championid", String.valueOf(hero.id));
                    row.put("name", hero.name);
                    row.put("logourl", hero.logourl);
                    rows.add(row);
                }
                return ApiServer.ok(rows);
            }
        });

        server.on("APP/Korea/Hero.ashx?GetHeroOnline", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String position = call.param("position");
                if (!POSITIONS.contains(position)) {
                    return ApiServer.fail("位置有误");
                }
                // "0" asks for the lane's default pair: its first two heroes.
                List<Hero> lane = korea.lane(position);
                Hero one = "0".equals(call.param("championid")) ? lane.get(0) : korea.hero(call.param("championid"));
                Hero two = "0".equals(call.param("targetchampionid")) ? lane.get(1)
                        : korea.hero(call.param("targetchampionid"));
                if (one == null || two == null) {
                    return ApiServer.fail("请选择两个英雄");
                }
                double win1 = 50 + (one.winrate - two.winrate) / 2;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", 0);
                side(item, "1", one, position, win1);
                side(item, "2", two, position, 100 - win1);
                item.put("singlerate", String.format(Locale.US, "%+.1f%%", (one.killrate - two.killrate) / 2));
                item.put("position", position);
                return ApiServer.ok(item);
            }
        });

        server.on("APP/Korea/PlayerStar.ashx?FindStarHotList", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Player player : korea.players) {
                    if (player.star) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("playername", player.playername);
                        row.put("teamname", player.teamname);
                        rows.add(row);
                    }
                }
                return ApiServer.ok(rows);
            }
        });

        server.on("APP/Korea/Summoner.ashx?Search", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Player player = korea.player(call.param("username"));
                if (player == null) {
                    // 501 is read as an answer without data: the app shows its msg.
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("code", 501);
                    answer.put("msg", "没有找到召唤师：" + call.param("username"));
                    return answer;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("username", player.playername);
                return ApiServer.ok(item);
            }
        });

        server.on("APP/Korea/Summoner.ashx?GetSummoner", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Player player = korea.player(call.param("username"));
                if (player == null) {
                    return ApiServer.fail("没有找到该召唤师");
                }
                // The summary counts the current season; its games are listed newest first.
                List<Game> games = korea.season(player, 7);
                Collections.reverse(games);
                int win = 0, kill = 0, death = 0, assist = 0;
                List<Map<String, Object>> list = new ArrayList<>();
                for (Game game : games) {
                    win += game.win ? 1 : 0;
                    kill += game.kill;
                    death += game.death;
                    assist += game.assist;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("gametype", game.gametype);
                    row.put("playresult", game.win ? "胜利" : "失败");
                    row.put("playtime", game.minutes + "分钟");
                    row.put("playdate", game.date);
                    row.put("heroname", game.hero.name);
                    row.put("herologourl", game.hero.logourl);
                    row.put("summonerlogourls", korea.spells);
                    row.put("masteryurl", korea.mastery);
                    row.put("itemimageurls", game.items);
                    row.put("level", String.valueOf(game.level));
                    row.put("kill", String.valueOf(game.kill));
                    row.put("death", String.valueOf(game.death));
                    row.put("assist", String.valueOf(game.assist));
                    row.put("ckrate", String.format(Locale.US, "参战率%.1f%%", game.ckrate));
                    list.add(row);
                }
                int n = Math.max(1, games.size());
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("playername", player.playername);
                info.put("teamname", player.teamname);
                info.put("logourl", player.logourl);
                info.put("rate", Math.round(100.0 * win / n) + "%");
                info.put("win", String.valueOf(win));
                info.put("lose", String.valueOf(games.size() - win));
                info.put("kda", String.format(Locale.US, "%.2f", (kill + assist) / (double) Math.max(1, death)));
                info.put("kill", String.format(Locale.US, "%.1f", kill / (double) n));
                info.put("death", String.format(Locale.US, "%.1f", death / (double) n));
                info.put("assist", String.format(Locale.US, "%.1f", assist / (double) n));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("player", info);
                item.put("summonerList", list);
                return ApiServer.ok(item);
            }
        });

        server.on("APP/Korea/Champions.ashx?FindChampions", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Player player = korea.player(call.param("username"));
                if (player == null) {
                    return ApiServer.fail("没有找到该召唤师");
                }
                // The season's games counted by hero, most played first.
                final Map<Hero, List<Game>> byHero = new LinkedHashMap<>();
                for (Game game : korea.season(player, call.intParam("season", 7))) {
                    if (!byHero.containsKey(game.hero)) {
                        byHero.put(game.hero, new ArrayList<Game>());
                    }
                    byHero.get(game.hero).add(game);
                }
                List<Hero> order = new ArrayList<>(byHero.keySet());
                Collections.sort(order, new Comparator<Hero>() {
                    @Override public int compare(Hero a, Hero b) {
                        return byHero.get(b).size() - byHero.get(a).size();
                    }
                });
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Hero hero : order) {
                    List<Game> games = byHero.get(hero);
                    int win = 0, kill = 0, death = 0, assist = 0, killest = 0, hurt = 0;
                    for (Game game : games) {
                        win += game.win ? 1 : 0;
                        kill += game.kill;
                        death += game.death;
                        assist += game.assist;
                        killest = Math.max(killest, game.kill);
                        hurt += game.hurt;
                    }
                    double n = games.size();
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("heroname", hero.name);
                    row.put("herologourl", hero.logourl);
                    row.put("rate", String.format(Locale.US, "%.1f%%", 100 * win / n));
                    row.put("win", win + "胜");
                    row.put("lose", (games.size() - win) + "负");
                    row.put("kill", String.format(Locale.US, "%.1f", kill / n));
                    row.put("death", String.format(Locale.US, "%.1f", death / n));
                    row.put("assist", String.format(Locale.US, "%.1f", assist / n));
                    row.put("killest", String.valueOf(killest));
                    row.put("outhurt", String.valueOf(Math.round(hurt / n)));
                    rows.add(row);
                }
                return ApiServer.ok(rows);
            }
        });

        server.on("APP/Korea/Matchs.ashx?FindMatchs", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Player player = korea.player(call.param("username"));
                if (player == null) {
                    return ApiServer.fail("没有找到该召唤师");
                }
                // Duo partners over all the player's games, most games together first.
                final Map<String, int[]> byFriend = new LinkedHashMap<>();
                for (Game game : player.games) {
                    if (game.friend != null) {
                        if (!byFriend.containsKey(game.friend)) {
                            byFriend.put(game.friend, new int[2]);
                        }
                        byFriend.get(game.friend)[game.win ? 0 : 1]++;
                    }
                }
                List<String> names = new ArrayList<>(byFriend.keySet());
                Collections.sort(names, new Comparator<String>() {
                    @Override public int compare(String a, String b) {
                        int[] x = byFriend.get(a), y = byFriend.get(b);
                        return (y[0] + y[1]) - (x[0] + x[1]);
                    }
                });
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String name : names) {
                    int[] count = byFriend.get(name);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("friendname", name);
                    row.put("playtime", String.valueOf(count[0] + count[1]));
                    row.put("win", String.valueOf(count[0]));
                    row.put("lose", String.valueOf(count[1]));
                    row.put("rate", Math.round(100.0 * count[0] / (count[0] + count[1])) + "%");
                    rows.add(row);
                }
                return ApiServer.ok(rows);
            }
        });

        server.on("APP/Korea/Rune.ashx?FindRune", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Player player = korea.player(call.param("username"));
                if (player == null) {
                    return ApiServer.fail("没有找到该召唤师");
                }
                return ApiServer.ok(player.runePages);
            }
        });
    }

    static double rate(Hero hero, String order) {
        return "pick".equals(order) ? hero.pickrate : "ban".equals(order) ? hero.banrate : hero.winrate;
    }

    /** One side of a matchup: the hero's numbers on that lane (fewer games off its own lane). */
    static void side(Map<String, Object> item, String n, Hero hero, String position, double winrate) {
        item.put("championid" + n, hero.id);
        item.put("name" + n, hero.name);
        item.put("logourl" + n, hero.logourl);
        double positionrate = hero.position.equals(position) ? 60 + hero.pickrate * 1.5 : hero.pickrate / 2;
        item.put("positionrate" + n, String.format(Locale.US, "位置率：%.2f%%", positionrate));
        item.put("winrate" + n, String.format(Locale.US, "胜率：%.2f%%", winrate));
        item.put("killrate" + n, String.format(Locale.US, "击杀率：%.2f%%", hero.killrate));
        item.put("hurt" + n, "英雄伤害：" + hero.hurt);
        item.put("kda" + n, String.format(Locale.US, "kda：%.2f", hero.kda));
    }

    List<Hero> lane(String position) {
        List<Hero> list = new ArrayList<>();
        for (Hero hero : heroes) {
            if (hero.position.equals(position)) {
                list.add(hero);
            }
        }
        return list;
    }

    Hero hero(String id) {
        for (Hero hero : heroes) {
            if (String.valueOf(hero.id).equals(id)) {
                return hero;
            }
        }
        return null;
    }

    /** The player of that name, in any case. */
    Player player(String name) {
        for (Player player : players) {
            if (player.playername.equalsIgnoreCase(name.trim())) {
                return player;
            }
        }
        return null;
    }

    List<Game> season(Player player, int season) {
        List<Game> list = new ArrayList<>();
        for (Game game : player.games) {
            if (game.season == season) {
                list.add(game);
            }
        }
        return list;
    }

    /** A page of rows with "total", the number of pages. */
    static Map<String, Object> paged(List<Map<String, Object>> rows, ApiServer.Call call) {
        Map<String, Object> answer = ApiServer.ok(ApiServer.page(rows, call));
        int size = Math.max(1, call.intParam("pagesize", 10));
        answer.put("total", (rows.size() + size - 1) / size);
        return answer;
    }
}
