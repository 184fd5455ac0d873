/*
 * Parsed page of hero usage rows: a status code, the number of pages in total and the rows, each
 * with a hero logo, use count, MVP count, win rate and kill, death and assist figures.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Page of a China-server player's most used heroes (Users.ashx?FindChampionList).
 */
public class NormalHeroRespone {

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
        /**
         * Counts and rates stay text, so sorting by them needs a parse first; compared as strings,
         * "10" sorts before "9".
         */
        private String usenum;
        private String mvp;
        private String winrate;
        private String kda;
        private String kill;
        private String death;
        private String assist;

        public String getLogourl() {
            return logourl;
        }

        public String getUsenum() {
            return usenum;
        }

        public String getMvp() {
            return mvp;
        }

        public String getWinrate() {
            return winrate;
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
