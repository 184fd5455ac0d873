/*
 * Holds the parsed reply of a user-summary request as plain mutable beans. The outer object
 * carries an int status code and a message beside one ItemBean. That ItemBean groups a list of
 * recent matches, a single block of aggregate statistics and a list of per-champion records.
 * Nothing here computes or checks values: every statistic is kept as a String, so callers parse
 * numbers themselves and must allow for null when a key was absent. Data flows one way, from
 * whatever fills the setters or fields to the code that reads the getters.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Top-level envelope. code defaults to 0, and msg and item default to null until filled, so a
 * reader should check item before walking into the nested lists.
 */
public class GetUserSummary {

    /**
     * Status value of the reply. Because it is a primitive int, a missing value reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Single payload object, not a list. It is null when the reply carried no item, so every
     * nested getter call must be guarded against that.
     */
    private ItemBean item;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * Groups the three parts of the summary. Each part is independent, so one can be null or empty
     * while the others are filled.
     */
    public static class ItemBean {

        /**
         * Backing field for the Usersummaryrecentmatchlist accessors. The field name and the
         * accessor name differ, so renaming either one leaves the other unchanged.
         */
        private List<UsersummaryrecentmatchlistBean> userrcentmatchlist;
        /**
         * Backing field for the Usersummarychampion accessors, holding one statistics block rather
         * than a list.
         */
        private UsersummarychampionBean usersummarystatistics;
        /**
         * Backing field for the Usersummaryrecentlist accessors; each entry is a
         * UsersummaryrecentlistBean.
         */
        private List<UsersummaryrecentlistBean> userrecentchampionlist;

        /**
         * Returns whatever is stored in usersummarystatistics, or null if it was never set.
         */
        public UsersummarychampionBean getUsersummarychampion() {
            return usersummarystatistics;
        }

        public void setUsersummarychampion(UsersummarychampionBean usersummarychampion) {
            this.usersummarystatistics = usersummarychampion;
        }

        public List<UsersummaryrecentlistBean> getUsersummaryrecentlist() {
            return userrecentchampionlist;
        }

        public void setUsersummaryrecentlist(List<UsersummaryrecentlistBean> usersummaryrecentlist) {
            this.userrecentchampionlist = usersummaryrecentlist;
        }

        public List<UsersummaryrecentmatchlistBean> getUsersummaryrecentmatchlist() {
            return userrcentmatchlist;
        }

        public void setUsersummaryrecentmatchlist(List<UsersummaryrecentmatchlistBean> usersummaryrecentmatchlist) {
            this.userrcentmatchlist = usersummaryrecentmatchlist;
        }

        /**
         * One entry of the recent-match list, with all values kept as Strings as received. A kill
         * count of "7" must be parsed with Integer.parseInt before use, and parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        public static class UsersummaryrecentmatchlistBean {

            private String championid;
            private String logourl;
            private String name;
            private String result;
            private String gametype;
            private String date;
            private String kill;
            private String assist;
            private String death;
            /**
             * Stored as given, not derived from kill, death and assist; no code in this class
             * recomputes or cross-checks it.
             */
            private String kda;
            /**
             * Has a getter but no setter, so code that fills this bean through setters leaves it
             * null. It is set only by writing the field directly.
             */
            private String gameid;

            public String getGameid() {
                return gameid;
            }

            public String getChampionid() {
                return championid;
            }

            public void setChampionid(String championid) {
                this.championid = championid;
            }

            public String getLogourl() {
                return logourl;
            }

            public void setLogourl(String logourl) {
                this.logourl = logourl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getGametype() {
                return gametype;
            }

            public void setGametype(String gametype) {
                this.gametype = gametype;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getKill() {
                return kill;
            }

            public void setKill(String kill) {
                this.kill = kill;
            }

            public String getAssist() {
                return assist;
            }

            public void setAssist(String assist) {
                this.assist = assist;
            }

            public String getDeath() {
                return death;
            }

            public void setDeath(String death) {
                this.death = death;
            }

            public String getKda() {
                return kda;
            }

            public void setKda(String kda) {
                this.kda = kda;
            }
        }

        /**
         * One entry of the recent champion list, keyed by championid. Unlike the match entry, it
         * carries winrate, usenum and mvp instead of a result, game type and date, and every field
         * has both accessors.
         */
        public static class UsersummaryrecentlistBean {

            private String championid;
            private String logourl;
            private String name;
            /**
             * Kept as text, and nothing here fixes its format, so a percent sign or decimal point
             * must be handled by the reader before converting.
             */
            private String winrate;
            private String usenum;
            private String mvp;
            private String kill;
            private String assist;
            private String death;
            private String kda;

            public String getChampionid() {
                return championid;
            }

            public void setChampionid(String championid) {
                this.championid = championid;
            }

            public String getLogourl() {
                return logourl;
            }

            public void setLogourl(String logourl) {
                this.logourl = logourl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWinrate() {
                return winrate;
            }

            public void setWinrate(String winrate) {
                this.winrate = winrate;
            }

            public String getUsenum() {
                return usenum;
            }

            public void setUsenum(String usenum) {
                this.usenum = usenum;
            }

            public String getMvp() {
                return mvp;
            }

            public void setMvp(String mvp) {
                this.mvp = mvp;
            }

            public String getKill() {
                return kill;
            }

            public void setKill(String kill) {
                this.kill = kill;
            }

            public String getAssist() {
                return assist;
            }

            public void setAssist(String assist) {
                this.assist = assist;
            }

            public String getDeath() {
                return death;
            }

            public void setDeath(String death) {
                this.death = death;
            }

            public String getKda() {
                return kda;
            }

            public void setKda(String kda) {
                this.kda = kda;
            }
        }

        /**
         * Single aggregate statistics block. Its accessor names are get or set plus the field name
         * exactly, underscores included; for example, total_damage_dealtavg is read by
         * getTotal_damage_dealtavg.
         */
        public static class UsersummarychampionBean {

            /**
             * Like every field in this block, a String that is null when absent. Comparing two of
             * them as numbers needs parsing first, since "10" sorts before "9" as text.
             */
            private String total;
            private String power;
            private String winrate;
            private String level;
            /**
             * Fields ending in avg are stored as delivered; this class does not recompute them
             * from any other field.
             */
            private String total_damage_dealtavg;
            private String total_damage_takenavg;
            private String assistsavg;
            private String num_deathsavg;
            private String champions_killedavg;
            private String largest_killing_spreeavg;
            private String minions_killedavg;
            private String total_healthavg;
            private String ward_placedavg;
            /**
             * five_kill and largest_multi_kill are separate values with no link enforced between
             * them here.
             */
            private String five_kill;
            private String largest_multi_kill;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public String getWinrate() {
                return winrate;
            }

            public void setWinrate(String winrate) {
                this.winrate = winrate;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getTotal_damage_dealtavg() {
                return total_damage_dealtavg;
            }

            public void setTotal_damage_dealtavg(String total_damage_dealtavg) {
                this.total_damage_dealtavg = total_damage_dealtavg;
            }

            public String getTotal_damage_takenavg() {
                return total_damage_takenavg;
            }

            public void setTotal_damage_takenavg(String total_damage_takenavg) {
                this.total_damage_takenavg = total_damage_takenavg;
            }

            public String getAssistsavg() {
                return assistsavg;
            }

            public void setAssistsavg(String assistsavg) {
                this.assistsavg = assistsavg;
            }

            public String getNum_deathsavg() {
                return num_deathsavg;
            }

            public void setNum_deathsavg(String num_deathsavg) {
                this.num_deathsavg = num_deathsavg;
            }

            public String getChampions_killedavg() {
                return champions_killedavg;
            }

            public void setChampions_killedavg(String champions_killedavg) {
                this.champions_killedavg = champions_killedavg;
            }

            public String getLargest_killing_spreeavg() {
                return largest_killing_spreeavg;
            }

            public void setLargest_killing_spreeavg(String largest_killing_spreeavg) {
                this.largest_killing_spreeavg = largest_killing_spreeavg;
            }

            public String getMinions_killedavg() {
                return minions_killedavg;
            }

            public void setMinions_killedavg(String minions_killedavg) {
                this.minions_killedavg = minions_killedavg;
            }

            public String getTotal_healthavg() {
                return total_healthavg;
            }

            public void setTotal_healthavg(String total_healthavg) {
                this.total_healthavg = total_healthavg;
            }

            public String getWard_placedavg() {
                return ward_placedavg;
            }

            public void setWard_placedavg(String ward_placedavg) {
                this.ward_placedavg = ward_placedavg;
            }

            public String getFive_kill() {
                return five_kill;
            }

            public void setFive_kill(String five_kill) {
                this.five_kill = five_kill;
            }

            public String getLargest_multi_kill() {
                return largest_multi_kill;
            }

            public void setLargest_multi_kill(String largest_multi_kill) {
                this.largest_multi_kill = largest_multi_kill;
            }
        }
    }
}
