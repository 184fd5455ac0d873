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

    /** A server area of the game, where roles are bound. */
    public static class Area {
        public String id;
        public String name;

        Area(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public final List<Area> areas = new ArrayList<>();

    /** A video of the home tab and the video screen, with its tip pages (HTML). */
    public static class Movie {
        public int id;
        public int categoryid;
        public String title;
        public String logourl;
        public String videourl;
        public String skill;
        public String rune;
        public String talent;
        public String equip;
    }

    /** The videos, in categories 1, 2 and 3 (category 3 is a group video without tip pages). */
    public final List<Movie> movies = new ArrayList<>();

    private final ApiServer server;
    public final Map<String, User> usersByOpenid = new LinkedHashMap<>();
    public final List<Role> roles = new ArrayList<>();
    /** Openids whose account is disabled: their login is refused. */
    public final Set<String> disabled = new HashSet<>();
    private int nextUserId = 1000;
    private int nextRoleId = 1;

    ApiData(ApiServer server) {
        this.server = server;
        String[] names = {"艾欧尼亚", "祖安", "诺克萨斯", "班德尔城", "皮尔特沃夫", "战争学院", "巨神峰", "雷瑟守备"};
        for (int i = 0; i < names.length; i++) {
            areas.add(new Area(String.valueOf(i + 1), names[i]));
        }
        String[] heroes = {"暗裔剑魔", "九尾妖狐", "寒冰射手", "盲僧", "德玛西亚之力", "无极剑圣", "曙光女神", "战争女神"};
        for (int i = 0; i < heroes.length; i++) {
            Movie movie = new Movie();
            movie.id = 101 + i;
            movie.categoryid = i % 3 + 1;
            movie.title = heroes[i] + "教学";
            movie.logourl = image("movie" + movie.id + ".png", 0x224488 + 0x101010 * i);
            movie.videourl = server.putFile("movie" + movie.id + ".mp4", video(movie.id));
            movie.skill = "<p>" + heroes[i] + "的技巧</p>";
            movie.rune = "<p>" + heroes[i] + "的符文</p>";
            movie.talent = "<p>" + heroes[i] + "的天赋</p>";
            movie.equip = "<p>" + heroes[i] + "的装备</p>";
            movies.add(movie);
        }
    }

    public Movie movie(int id) {
        for (Movie movie : movies) {
            if (movie.id == id) {
                return movie;
            }
        }
        return null;
    }

    /** The bytes of a video file: an MP4 "ftyp" box followed by filler, distinct for each video. */
    static byte[] video(int id) {
        byte[] bytes = new byte[64 * 1024];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'};
        System.arraycopy(head, 0, bytes, 0, head.length);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) (i * id);
        }
        return bytes;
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
