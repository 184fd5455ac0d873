/**
 * Part of the API server replacement (see ApiServer): the home tab: video categories, a category's videos, the heroes of a category.
 */
package apiserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seeds the home tab's data and answers its three requests from it. register clears the static
 * categories, heroes and heronames lists and refills them: three categories, hero names taken from
 * the seed video titles, videos 201 to 222 added to category 2, and then one Hero per name and
 * category, linked to its first video there. Because the lists are static, a later register call
 * replaces them. The endpoints only read these lists. One lists the categories. One gives a
 * category's videos, paged, with a header and the page count rounded up. The header is up to
 * HEADER_HEROES hero tiles for hometype 20, otherwise one banner tile. The third lists a
 * category's heroes.
 */
public class HomeApi {

    /** A video category, shown as a home tab; its header is a hero grid (hometype 20) or one banner. */
    public static class Category {
        public int categoryid;
        public String name;
        /** 20: hero tiles; 1: a banner that opens clickurl; other: a banner that opens movieid. */
        public int hometype;
        public String title;
        public String logourl;
        public String clickurl;
        public String movieid;
    }

    /** A hero of a category, linked to its video there. */
    public static class Hero {
        public int categoryid;
        public String name;
        public String logourl;
        public int movieid;
    }

    public static final List<Category> categories = new ArrayList<>();
    public static final List<Hero> heroes = new ArrayList<>();
    /** The hero names of each video, as its card shows them. */
    public static final Map<Integer, String> heronames = new LinkedHashMap<>();
    /** Heroes shown as tiles in a category's header; the rest are on the "all heroes" page. */
    static final int HEADER_HEROES = 10;

    static void register(final ApiServer server) {
        final ApiData data = server.data;
        categories.clear();
        heroes.clear();
        heronames.clear();
        String event = server.putFile("event.html", ("<html><head><title>大神直播周</title></head><body>"
                + "<h1>大神直播周</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        category(1, "大神思路", 1, "大神直播周", data.image("banner1.png", 0xcc6633), event, "");
        category(2, "英雄教学", 20, "", "", "", "");
        category(3, "团战集锦", 2, "五杀团战", data.image("banner3.png", 0x663399), "", "103");
        // The seed videos are named after their hero ("<hero>教学").
        for (ApiData.Movie movie : data.movies) {
            heronames.put(movie.id, movie.title.replace("教学", ""));
        }
        // Category 2 gets enough videos for three pages, one hero each.
        String[] names = {"黑暗之女", "狂战士", "正义巨像", "卡牌大师", "德邦总管", "无畏战车", "诡术妖姬", "猩红收割者",
                "远古恐惧", "正义天使", "无极剑圣", "牛头酋长", "符文法师", "亡灵战神", "战争女神", "众星之子",
                "迅捷斥候", "麦林炮手", "祖安怒兽", "雪原双子", "赏金猎人", "虚空恐惧"};
        for (int i = 0; i < names.length; i++) {
            ApiData.Movie movie = new ApiData.Movie();
            movie.id = 201 + i;
            movie.categoryid = 2;
            movie.title = names[i] + "入门教学";
            movie.logourl = data.image("movie" + movie.id + ".png", 0x336655 + 0x050505 * i);
            movie.videourl = server.putFile("movie" + movie.id + ".mp4", ApiData.video(movie.id));
            movie.skill = "<p>" + names[i] + "的技巧</p>";
            movie.rune = "<p>" + names[i] + "的符文</p>";
            movie.talent = "<p>" + names[i] + "的天赋</p>";
            movie.equip = "<p>" + names[i] + "的装备</p>";
            data.movies.add(movie);
            heronames.put(movie.id, names[i]);
        }
        // Each category's heroes: one per hero name, linked to that hero's first video there.
        for (ApiData.Movie movie : data.movies) {
            String name = heronames.get(movie.id);
            if (hero(movie.categoryid, name) == null) {
                Hero hero = new Hero();
                hero.categoryid = movie.categoryid;
                hero.name = name;
                hero.logourl = data.image("hero" + movie.id + ".png", 0x884422 + 0x030303 * heroes.size());
                hero.movieid = movie.id;
                heroes.add(hero);
            }
        }

        server.on("App/Movie/Movie_category.ashx?FindCategory", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Category category : categories) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("categoryid", category.categoryid);
                    item.put("name", category.name);
                    items.add(item);
                }
                return ApiServer.ok(items);
            }
        });
        server.on("App/Movie/Movie.ashx?RecommandMovie", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                int categoryid = call.intParam("categoryid", 0);
                List<Map<String, Object>> movies = new ArrayList<>();
                for (ApiData.Movie movie : data.movies) {
                    if (movie.categoryid == categoryid) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("movieid", movie.id);
                        row.put("name", movie.title);
                        row.put("logourl", movie.logourl);
                        row.put("heronames", heronames.get(movie.id));
                        movies.add(row);
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("headerlist", header(categoryid));
                item.put("movielist", ApiServer.page(movies, call));
                Map<String, Object> answer = ApiServer.ok(item);
                int size = Math.max(1, call.intParam("pagesize", 10));
                answer.put("total", (movies.size() + size - 1) / size);
                return answer;
            }
        });
        server.on("App/Movie/Movie_category_hero.ashx?FindMovieCategoryHero", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Hero hero : heroes) {
                    if (String.valueOf(hero.categoryid).equals(call.param("categoryid"))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("movieid", hero.movieid);
                        item.put("herologourl", hero.logourl);
                        items.add(item);
                    }
                }
                return ApiServer.ok(items);
            }
        });
    }

    private static void category(int id, String name, int hometype, String title, String logourl, String clickurl,
                                 String movieid) {
        Category category = new Category();
        category.categoryid = id;
        category.name = name;
        category.hometype = hometype;
        category.title = title;
        category.logourl = logourl;
        category.clickurl = clickurl;
        category.movieid = movieid;
        categories.add(category);
    }

    private static Hero hero(int categoryid, String name) {
        for (Hero hero : heroes) {
            if (hero.categoryid == categoryid && hero.name.equals(name)) {
                return hero;
            }
        }
        return null;
    }

    /** A category's header: its first heroes as tiles, or its banner. */
    private static List<Map<String, Object>> header(int categoryid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category category : categories) {
            if (category.categoryid != categoryid) {
                continue;
            }
            if (category.hometype == 20) {
                for (Hero hero : heroes) {
                    if (hero.categoryid == categoryid && list.size() < HEADER_HEROES) {
                        list.add(tile(hero.name, hero.logourl, 20, "", String.valueOf(hero.movieid)));
                    }
                }
            } else {
                list.add(tile(category.title, category.logourl, category.hometype, category.clickurl,
                        category.movieid));
            }
        }
        return list;
    }

    private static Map<String, Object> tile(String title, String logourl, int hometype, String clickurl,
                                            String movieid) {
        Map<String, Object> tile = new LinkedHashMap<>();
        tile.put("title", title);
        tile.put("logourl", logourl);
        tile.put("hometype", hometype);
        tile.put("clickurl", clickurl);
        tile.put("movieid", movieid);
        return tile;
    }
}
