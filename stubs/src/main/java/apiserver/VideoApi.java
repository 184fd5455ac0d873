/**
 * Part of the API server replacement (see ApiServer): the video screen: video detail, favourites, watch history.
 * The videos are ApiData's movies; favourites and watch history are kept per user (the session's user).
 */
package apiserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoApi {

    /** One row of a user's watch history: the video and how far it was watched. */
    public static class Record {
        public int id;
        public int movieid;
        public String moviename;
        public String time;
    }

    /** Favourite video ids by user id. */
    public static final Map<String, Set<Integer>> collections = new HashMap<>();
    /** Watch history by user id, newest first. */
    public static final Map<String, List<Record>> records = new HashMap<>();
    private static int nextRecordId = 1;

    static void register(final ApiServer server) {
        final ApiData data = server.data;
        collections.clear();
        records.clear();

        server.on("App/Movie/Movie.ashx?GetMovieDetail", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                ApiData.Movie movie = data.movie(call.intParam("movieid", 0));
                if (movie == null) {
                    return ApiServer.fail("视频不存在");
                }
                String share = server.putFile("share" + movie.id + ".html", ("<html><head><title>" + movie.title
                        + "</title></head><body><h1>" + movie.title + "</h1><video src=\"" + movie.videourl
                        + "\"></video></body></html>").getBytes(StandardCharsets.UTF_8));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", movie.id);
                item.put("name", movie.title);
                item.put("logourl", movie.logourl);
                item.put("playurl", movie.videourl);
                item.put("skill", movie.skill);
                item.put("rune", movie.rune);
                item.put("talent", movie.talent);
                item.put("equipment", movie.equip);
                item.put("sharetitle", movie.title);
                item.put("sharecontent", "我在看「" + movie.title + "」，一起来学习吧！");
                item.put("shareclickurl", share);
                return ApiServer.ok(item);
            }
        });

        server.on("App/User/User_movie_collection.ashx?ExistsCollection", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                if (call.userId() == null) {
                    return ApiServer.fail("请先登录");
                }
                int movieid = call.intParam("movieid", 0);
                return flag(favourites(call.userId()).contains(movieid), "获取成功");
            }
        });
        server.on("App/User/User_movie_collection.ashx?Collect", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                if (call.userId() == null) {
                    return ApiServer.fail("请先登录");
                }
                ApiData.Movie movie = data.movie(call.intParam("movieid", 0));
                if (movie == null) {
                    return ApiServer.fail("视频不存在");
                }
                Set<Integer> set = favourites(call.userId());
                if (set.remove(movie.id)) {
                    return flag(false, "已取消收藏");
                }
                set.add(movie.id);
                return flag(true, "收藏成功");
            }
        });

        server.on("App/User/User_movie_play_record.ashx?Insert", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                if (call.userId() == null) {
                    return ApiServer.fail("请先登录");
                }
                ApiData.Movie movie = data.movie(call.intParam("movieid", 0));
                if (movie == null) {
                    return ApiServer.fail("视频不存在");
                }
                // One row a video: watching it again moves it to the top with the new time.
                List<Record> list = history(call.userId());
                for (Record old : new ArrayList<>(list)) {
                    if (old.movieid == movie.id) {
                        list.remove(old);
                    }
                }
                Record record = new Record();
                record.id = nextRecordId++;
                record.movieid = movie.id;
                record.moviename = movie.title;
                record.time = call.param("time").trim();
                list.add(0, record);
                return done("记录成功");
            }
        });
        server.on("App/User/User_movie_play_record.ashx?FindList", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                if (call.userId() == null) {
                    return ApiServer.fail("请先登录");
                }
                List<Record> list = history(call.userId());
                // An empty history carries no item: the app then shows its empty view.
                return list.isEmpty() ? done("暂无观看记录") : ApiServer.ok(new ArrayList<>(list));
            }
        });
        server.on("App/User/User_movie_play_record.ashx?Delete", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                if (call.userId() == null) {
                    return ApiServer.fail("请先登录");
                }
                Set<Integer> ids = new LinkedHashSet<>();
                for (String part : call.param("ids").split(",")) {
                    try {
                        ids.add(Integer.parseInt(part.trim()));
                    } catch (NumberFormatException e) {
                        // not an id
                    }
                }
                List<Record> list = history(call.userId());
                int before = list.size();
                for (Record record : new ArrayList<>(list)) {
                    if (ids.contains(record.id)) {
                        list.remove(record);
                    }
                }
                if (list.size() == before) {
                    return ApiServer.fail("没有要删除的记录");
                }
                return done("删除成功");
            }
        });
    }

    static Set<Integer> favourites(String userid) {
        Set<Integer> set = collections.get(userid);
        if (set == null) {
            set = new LinkedHashSet<>();
            collections.put(userid, set);
        }
        return set;
    }

    static List<Record> history(String userid) {
        List<Record> list = records.get(userid);
        if (list == null) {
            list = new ArrayList<>();
            records.put(userid, list);
        }
        return list;
    }

    private static Map<String, Object> flag(boolean flag, String msg) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("flag", flag);
        Map<String, Object> answer = ApiServer.ok(item);
        answer.put("msg", msg);
        return answer;
    }

    /** A success without an item. */
    private static Map<String, Object> done(String msg) {
        Map<String, Object> answer = ApiServer.ok(null);
        answer.remove("item");
        answer.put("msg", msg);
        return answer;
    }
}
