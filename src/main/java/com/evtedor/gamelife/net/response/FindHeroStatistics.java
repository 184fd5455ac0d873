/*
 * Holds one decoded page: a status code, the page count and a list of hero rows, all with getters
 * only.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Korea-server hero statistics page (Hero.ashx?FindHeroStatistics).
 */
public class FindHeroStatistics {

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

        private String name;
        private String logourl;
        /**
         * pickrate and winrate are strings, so sorting or comparing them needs parsing first.
         */
        private String pickrate;
        private String winrate;
        private String description;

        public String getName() {
            return name;
        }

        public String getLogourl() {
            return logourl;
        }

        public String getPickrate() {
            return pickrate;
        }

        public String getWinrate() {
            return winrate;
        }

        public String getDescription() {
            return description;
        }
    }
}
