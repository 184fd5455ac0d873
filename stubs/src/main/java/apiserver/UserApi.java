/**
 * Part of the API server replacement (see ApiServer): phone binding, feedback, points and coupons, the items gallery.
 * These screens of the app take code 200 as success, so the answers here carry it; a refusal that the screen
 * shows from its answer (feedback, points) carries code 501, which the app's JsonCallback reads as an answer
 * and the screen shows its msg; so does a wrong phone code, which the phone screen names itself.
 */
package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class UserApi {

    /** Points a user gets for the daily sign-in and for the first win of a day; points for one coupon. */
    static final int SIGN_IN_POINTS = 10;
    static final int FIRST_WIN_POINTS = 20;
    static final int POINT_RATE = 100;

    /** Points and coupons of a user, and the days of the last sign-in and the last first-win reward. */
    public static class Points {
        public int point;
        public int coupon;
        public int pointrate = POINT_RATE;
        public String pointupdatedate;
        public String firstwindate;
    }

    /** A feedback sent by a user. */
    public static class Suggestion {
        public String userid;
        public String phone;
        public String description;
        public String date;
    }

    /** An item or equipment picture of the gallery, with what its share carries. */
    public static class Goods {
        public String logourl;
        public String sharetitle;
        public String sharecontent;
        public String shareclickurl;
    }

    /** The code last sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Points> points = new HashMap<>();
    public final List<Suggestion> suggestions = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();

    private static final Map<ApiServer, UserApi> instances = new HashMap<>();
    private final Random random = new Random();
    private final ApiData data;

    private UserApi(ApiData data) {
        this.data = data;
    }

    /** The data of this part of the given server. */
    public static synchronized UserApi of(ApiServer server) {
        return instances.get(server);
    }

    static void register(final ApiServer server) {
        final ApiData data = server.data;
        final UserApi api = new UserApi(data);
        synchronized (UserApi.class) {
            instances.put(server, api);
        }
        final Map<String, String> codes = api.codes;
        final List<Suggestion> suggestions = api.suggestions;
        final List<Goods> goods = api.goods;
        final Random random = api.random;
        String[] names = {"无尽之刃", "饮血剑", "三相之力", "日炎圣盾", "兰德里的折磨", "中娅沙漏", "守护天使",
                "狂徒铠甲", "卢登的回声", "幽梦之灵", "破败王者之刃", "冰霜之心", "振奋铠甲", "灭世者的死亡之帽",
                "斯特拉克的挑战护手", "鬼索的狂暴之刃", "水银饰带", "黑色切割者", "荆棘之甲", "女妖面纱",
                "电刀", "智慧末刃", "巫妖之祸"};
        for (int i = 0; i < names.length; i++) {
            Goods item = new Goods();
            item.logourl = data.image("goods" + (i + 1) + ".png", 0x884400 + 0x000a10 * i);
            item.sharetitle = names[i];
            item.sharecontent = names[i] + "的属性与合成路线";
            item.shareclickurl = item.logourl;
            goods.add(item);
        }

        server.on("APP/Message/Message.ashx?SendBind", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String phone = call.param("phone");
                if (!phone.matches("1\\d{10}")) {
                    return ApiServer.fail("手机号码不正确");
                }
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(phone, code);
                // The code goes by SMS to the phone only; PhoneBind checks it.
                Map<String, String> item = new LinkedHashMap<>();
                item.put("phone", phone);
                return answer(item, "验证码已发送");
            }
        });
        server.on("APP/User/User.ashx?PhoneBind", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                ApiData.User user = user(data, call.userId());
                if (user == null) {
                    return ApiServer.fail("请先登录");
                }
                String phone = call.param("phone");
                String code = codes.get(phone);
                if (code == null || !code.equals(call.param("code"))) {
                    return refuse("验证码不正确");
                }
                codes.remove(phone);
                user.phone = phone;
                return answer(null, "绑定成功");
            }
        });
        server.on("APP/Sys/Suggest.ashx?Insert", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                if (call.param("description").trim().isEmpty()) {
                    return refuse("请输入您的反馈内容");
                }
                Suggestion suggestion = new Suggestion();
                suggestion.userid = call.userId();
                suggestion.phone = call.param("phone");
                suggestion.description = call.param("description");
                suggestion.date = today();
                suggestions.add(suggestion);
                return answer(null, "提交成功");
            }
        });
        server.on("APP/User/Point.ashx?GetPointTask", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Points p = api.points(call);
                return p == null ? refuse("用户不存在") : answer(p, "获取成功");
            }
        });
        server.on("APP/User/Point.ashx?Insert", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Points p = api.points(call);
                if (p == null) {
                    return refuse("用户不存在");
                }
                if (today().equals(p.pointupdatedate)) {
                    return refuse("今天已经签到过了");
                }
                p.point += SIGN_IN_POINTS;
                p.pointupdatedate = today();
                return answer(p, "签到成功");
            }
        });
        server.on("APP/User/Point.ashx?GameData", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Points p = api.points(call);
                if (p == null) {
                    return refuse("用户不存在");
                }
                if (data.defaultRole(call.param("userid")) == null) {
                    return refuse("请先绑定角色");
                }
                if (today().equals(p.firstwindate)) {
                    return refuse("今天已经领取过了");
                }
                p.point += FIRST_WIN_POINTS;
                p.firstwindate = today();
                return answer(p, "领取成功");
            }
        });
        server.on("APP/User/Point.ashx?PointToCoupon", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Points p = api.points(call);
                if (p == null) {
                    return refuse("用户不存在");
                }
                int point = call.intParam("point", 0);
                if (point < p.pointrate || point > p.point) {
                    return refuse("积分不足");
                }
                int coupons = point / p.pointrate;
                p.point -= coupons * p.pointrate;
                p.coupon += coupons;
                return answer(p, "兑换成功");
            }
        });
        server.on("APP/Good/Goods.ashx?FindList", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                int size = Math.max(1, call.intParam("pagesize", 10));
                Map<String, Object> answer = answer(ApiServer.page(goods, call), "获取成功");
                answer.put("total", (goods.size() + size - 1) / size);
                return answer;
            }
        });
    }

    /** The success answer of these screens: code 200. */
    static Map<String, Object> answer(Object item, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("msg", message);
        if (item != null) {
            answer.put("item", item);
        }
        return answer;
    }

    /** A refusal that the screen reads as an answer and shows: code 501 with the message. */
    static Map<String, Object> refuse(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 501);
        answer.put("msg", message);
        return answer;
    }

    static ApiData.User user(ApiData data, String userid) {
        if (userid != null) {
            for (ApiData.User user : data.usersByOpenid.values()) {
                if (user.userid.equals(userid)) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The points of the user named by the userid parameter, made on first use; null for no such user. */
    Points points(ApiServer.Call call) {
        String userid = call.param("userid");
        if (user(data, userid) == null) {
            return null;
        }
        Points p = points.get(userid);
        if (p == null) {
            p = new Points();
            points.put(userid, p);
        }
        return p;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
