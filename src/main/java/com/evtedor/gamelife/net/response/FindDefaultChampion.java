/*
 * Holds a decoded reply: a status code and one item that groups the role list, a single
 * default-champion summary and a follow list. Every class exposes getters only, so instances are
 * read-only after decoding.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Home page of the China-server circle (Users.ashx?FindChinaIndex): bound roles, the default
 * role's champion summary and the followed matches. Also the answer of DeleteGameRole.
 */
public class FindDefaultChampion {

    private int code;
    private ItemBean item;

    public int getCode() {
        return code;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        /**
         * Each of the three parts is read separately; a reply may fill some and leave others
         * unset.
         */
        private List<GamerolelistBean> gamerolelist;
        private DefaultchapionBean defaultchapion;
        private List<FollowlistBean> followlist;

        public List<GamerolelistBean> getGamerolelist() {
            return gamerolelist;
        }

        public DefaultchapionBean getDefaultchapion() {
            return defaultchapion;
        }

        public List<FollowlistBean> getFollowlist() {
            return followlist;
        }

        public static class GamerolelistBean {

            private int id;
            /**
             * 1 marks the default role.
             */
            private int isdefault;
            /**
             * areaid and qquin are strings here, while GameRuneResponse.ItemBean keeps areaid as
             * an int, so code moving values between them must convert.
             */
            private String areaid;
            private String qquin;
            private String name;
            private String logourl;

            public int getId() {
                return id;
            }

            public int getIsdefault() {
                return isdefault;
            }

            public String getAreaid() {
                return areaid;
            }

            public String getQquin() {
                return qquin;
            }

            public String getName() {
                return name;
            }

            public String getLogourl() {
                return logourl;
            }
        }

        /**
         * A single object rather than a list, describing one champion.
         */
        public static class DefaultchapionBean {

            private String name;
            private String championlogourl;
            /**
             * total is an int while winrate, kda, point and mvp are strings that a caller must
             * parse before comparing.
             */
            private int total;
            private String winrate;
            private String kda;
            private String point;
            private String mvp;

            public String getName() {
                return name;
            }

            public String getChampionlogourl() {
                return championlogourl;
            }

            public int getTotal() {
                return total;
            }

            public String getWinrate() {
                return winrate;
            }

            public String getKda() {
                return kda;
            }

            public String getPoint() {
                return point;
            }

            public String getMvp() {
                return mvp;
            }
        }

        /**
         * Each row carries its own areaid, qquin, name and logourl beside the game fields; no
         * field links it to a GamerolelistBean id.
         */
        public static class FollowlistBean {

            private String gameid;
            private String areaid;
            private String qquin;
            private String name;
            private String logourl;
            private String championurl;
            private String gametype;
            private String result;
            /**
             * date is a plain string; nothing here parses it.
             */
            private String date;
            private String kill;
            private String death;
            private String assist;

            public String getGameid() {
                return gameid;
            }

            public String getAreaid() {
                return areaid;
            }

            public String getQquin() {
                return qquin;
            }

            public String getName() {
                return name;
            }

            public String getLogourl() {
                return logourl;
            }

            public String getChampionurl() {
                return championurl;
            }

            public String getGametype() {
                return gametype;
            }

            public String getResult() {
                return result;
            }

            public String getDate() {
                return date;
            }

            public String getKill() {
                return kill;
            }

            public String getDeath() {
                return death;
            }

            public String getAssist() {
                return assist;
            }
        }
    }
}
