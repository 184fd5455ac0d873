/**
 * Part of the API server replacement (see ApiServer): server areas and the game roles a user binds, edits and deletes.
 * The role screens check for code 200, so these endpoints answer success with 200. An audit photo is uploaded by
 * the app's OSS client to this server (setting gamelife.oss = this server's URL; for an IP endpoint the SDK PUTs to
 * //objectKey with the bucket in its Host header; ApiServer keeps it and serves it back at objectKey) and is named in
 * UpdateGameRole by its key.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoleApi {

    static void register(final ApiServer server) {
        final ApiData data = server.data;

        server.on("APP/China/Area.ashx?FindList", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                return ApiServer.ok(data.areas);
            }
        });
        // With qq from the bind-role sheet, without it from the add-role screen. Answers the new role.
        server.on("APP/China/UserGameRole.ashx?BindGameRole", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String userid = call.userId();
                if (userid == null) {
                    return ApiServer.fail("请先登录");
                }
                ApiData.Area area = area(data, call.param("areaid"));
                if (area == null) {
                    return ApiServer.fail("请选择区域");
                }
                String name = call.param("keyword").trim();
                if (name.isEmpty()) {
                    return ApiServer.fail("请输入您的游戏ID");
                }
                for (ApiData.Role role : data.rolesOf(userid)) {
                    if (role.name.equals(name) && String.valueOf(role.areaid).equals(area.id)) {
                        return ApiServer.fail("该角色已绑定");
                    }
                }
                ApiData.Role role = data.addRole(userid, Integer.parseInt(area.id), name, call.param("qq"));
                List<ApiData.Role> list = new ArrayList<>();
                list.add(role);
                return ApiServer.ok(list);
            }
        });
        server.on("APP/China/UserGameRole.ashx?FindGameRole", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (ApiData.Role role : data.rolesOf(call.param("userid"))) {
                    list.add(item(data, role));
                }
                return ApiServer.ok(list);
            }
        });
        server.on("APP/China/UserGameRole.ashx?DeleteGameRole", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String userid = call.param("userid");
                ApiData.Role role = role(data, userid, call.intParam("id", -1));
                if (role == null) {
                    return ApiServer.fail("角色不存在");
                }
                data.roles.remove(role);
                List<ApiData.Role> left = data.rolesOf(userid);
                if (role.isdefault == 1 && !left.isEmpty()) {
                    left.get(0).isdefault = 1;
                }
                return ApiServer.ok(null);
            }
        });
        // logourl is the object key of the uploaded audit photo (or a full URL).
        server.on("APP/China/UserGameRole.ashx?UpdateGameRole", new ApiServer.Endpoint() {
            @Override public Object handle(ApiServer.Call call) {
                String userid = call.param("userid");
                ApiData.Role role = role(data, userid, call.intParam("id", -1));
                if (role == null) {
                    return ApiServer.fail("角色不存在");
                }
                ApiData.Area area = area(data, call.param("areaid"));
                if (area == null) {
                    return ApiServer.fail("请选择区域");
                }
                String name = call.param("keyword").trim();
                if (name.isEmpty()) {
                    return ApiServer.fail("请输入您的游戏ID");
                }
                String logo = call.param("logourl");
                if (logo.isEmpty()) {
                    return ApiServer.fail("请添加审核图片");
                }
                role.areaid = Integer.parseInt(area.id);
                role.name = name;
                role.logourl = logo.startsWith("http") ? logo : server.getUrl() + logo;
                List<Map<String, Object>> list = new ArrayList<>();
                list.add(item(data, role));
                return ApiServer.ok(list);
            }
        });
    }

    private static ApiData.Area area(ApiData data, String id) {
        for (ApiData.Area area : data.areas) {
            if (area.id.equals(id)) {
                return area;
            }
        }
        return null;
    }

    private static ApiData.Role role(ApiData data, String userid, int id) {
        for (ApiData.Role role : data.rolesOf(userid)) {
            if (role.id == id) {
                return role;
            }
        }
        return null;
    }

    /** A role as FindGameRole.ItemBean reads it. */
    private static Map<String, Object> item(ApiData data, ApiData.Role role) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", role.id);
        item.put("name", role.name);
        item.put("logourl", role.logourl);
        ApiData.Area area = area(data, String.valueOf(role.areaid));
        item.put("areaname", area == null ? "" : area.name);
        item.put("areaid", role.areaid);
        item.put("isdefault", role.isdefault);
        return item;
    }
}
