/**
 * Part of the API server replacement (see ApiServer): the data the server keeps and updates while it runs:
 * the users that logged in, their bound game roles, the server areas, and the image files the data names.
 * The data of one area of the API lives in that area's class.
 */
package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class ApiData {

    /** A user of the app, created by the first login with an openid. */
    public static class User {
        public String userid;
        public String openid;
        public String nickname;
        public String logourl;
        public String token;
        public String phone;
    }

    /** A game role bound by a user, on a server area. */
    public static class Role {
        public int id;
        public String userid;
        public int areaid;
        public String name;
        public String qq;
        public String qquin;
        public String logourl;
        public String level;
        public String powervalue;
        public String rate;
        public String usenum;
        public String winnum;
        public int isdefault;
    }

    private final ApiServer server;
    public final Map<String, User> usersByOpenid = new LinkedHashMap<>();
    public final List<Role> roles = new ArrayList<>();
    /** Openids whose account is disabled: their login is refused. */
    public final Set<String> disabled = new HashSet<>();
    private int nextUserId = 1000;
    private int nextRoleId = 1;

    ApiData(ApiServer server) {
        this.server = server;
    }

    public User login(String openid, String nickname, String logourl, String token) {
        User user = usersByOpenid.get(openid);
        if (user == null) {
            user = new User();
            user.userid = String.valueOf(nextUserId++);
            user.openid = openid;
            usersByOpenid.put(openid, user);
        }
        user.nickname = nickname;
        user.logourl = logourl;
        user.token = token;
        return user;
    }

    public Role addRole(String userid, int areaid, String name, String qq) {
        Role role = new Role();
        role.id = nextRoleId++;
        role.userid = userid;
        role.areaid = areaid;
        role.name = name;
        role.qq = qq;
        role.qquin = "U" + (4000 + role.id);
        role.logourl = image("role" + role.id + ".png", 0x3366cc);
        role.level = "30";
        role.powervalue = String.valueOf(1200 + 17 * role.id);
        role.rate = "52%";
        role.usenum = String.valueOf(100 + role.id);
        role.winnum = String.valueOf(52 + role.id);
        role.isdefault = rolesOf(userid).isEmpty() ? 1 : 0;
        roles.add(role);
        return role;
    }

    public List<Role> rolesOf(String userid) {
        List<Role> list = new ArrayList<>();
        for (Role role : roles) {
            if (role.userid.equals(userid)) {
                list.add(role);
            }
        }
        return list;
    }

    public Role defaultRole(String userid) {
        for (Role role : rolesOf(userid)) {
            if (role.isdefault == 1) {
                return role;
            }
        }
        return null;
    }

    /** A small PNG of one colour, served under files/name; returns its URL. */
    public String image(String name, int rgb) {
        return server.putFile(name, png(24, 24, rgb));
    }

    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater())) {
                raw.writeTo(z);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", idat.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        out.writeInt(body.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
