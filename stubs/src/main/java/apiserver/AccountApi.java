/**
 * Part of the API server replacement (see ApiServer): login, the app version check and the app's config.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers three endpoints on the given ApiServer: login creates or updates a user by openid,
 * refuses an empty or disabled openid, and binds the session to that user; the version check
 * answers with the static updateFlag and a 4096-byte zero-filled APK; the config lists its three
 * URLs as keys/values items in insertion order.
 */
public class AccountApi {

    /** The update the server offers: 0 none, 1 optional, 2 forced. */
    public static int updateFlag = 0;

    static void register(final ApiServer server) {
        final ApiData data = server.data;
        final Map<String, String> config = new LinkedHashMap<>();
        // The app puts the role's areaid for value1 and its qquin for value2 (see ChinaApi).
        config.put("max_win", server.getUrl() + "APP/China/Users.ashx?MaxWinPage&areaid=value1&qquin=value2");
        config.put("max_lose", server.getUrl() + "APP/China/Users.ashx?MaxLosePage&areaid=value1&qquin=value2");
        config.put("invite_friend_html", server.getUrl() + "files/invite.html");
        server.putFile("invite.html", page("邀请好友"));
        final String apk = server.putFile("gamelife-1.1.apk", new byte[4096]);

        server.on("App/User/User.ashx?Login", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String openid = call.param("openid");
                if (openid.isEmpty()) {
                    return ApiServer.fail("登录信息不完整");
                }
                if (data.disabled.contains(openid)) {
                    Map<String, Object> answer = ApiServer.fail("用户账户被禁用");
                    answer.put("code", 106);
                    return answer;
                }
                ApiData.User user = data.login(openid, call.param("nickname"), call.param("logourl"),
                        call.param("token"));
                server.login(server.exchange(), user.userid);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userid", user.userid);
                item.put("nickname", user.nickname);
                item.put("logourl", user.logourl);
                item.put("phone", user.phone);
                ApiData.Role role = data.defaultRole(user.userid);
                if (role != null) {
                    item.put("usergamerole", role);
                }
                return ApiServer.ok(item);
            }
        });
        server.on("App/Sys/Version.ashx?GetVersionDetail", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("updateflag", updateFlag);
                item.put("downloadurl", apk);
                item.put("description", "1.1：修复已知问题");
                return ApiServer.ok(item);
            }
        });
        server.on("APP/Sys/Config.ashx?GetConfig", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                List<Map<String, String>> items = new ArrayList<>();
                for (Map.Entry<String, String> entry : config.entrySet()) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("keys", entry.getKey());
                    item.put("values", entry.getValue());
                    item.put("description", entry.getKey());
                    items.add(item);
                }
                return ApiServer.ok(items);
            }
        });
    }

    private static byte[] page(String title) {
        return ("<html><body><h1>" + title + "</h1></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
