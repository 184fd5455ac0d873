/*
 * Parsed page of match rows: a status code, the page count in total and the rows, each with a hero
 * logo, result, mode, date and kill, death and assist figures.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Page of a China-server player's matches (Users.ashx?FindMatchList).
 */
public class MathListResponse {

    /**
     * Status code as sent; this class does not check it.
     */
    private int code;
    /**
     * Number of pages; the list requests pages up to this one.
     */
    private int total;
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String logourl;
        private String result;
        private String gametype;
        private String date;
        /**
         * kda is read as its own string and is not computed from kill, death and assist in this
         * class.
         */
        private String kda;
        private String kill;
        private String death;
        private String assist;

        public String getLogourl() {
            return logourl;
        }

        public String getResult() {
            return result;
        }

        public String getGametype() {
            return gametype;
        }

        public String getDate() {
            return date;
        }

        public String getKda() {
            return kda;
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
