package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Korea-server champion statistics page (Hero.ashx?FindChampionsStatistics).
 * ItemBean also serves as a name/caption cell of the "last 20 games" grid.
 */
public class FindChampionsStatistics {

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
        private String winrate;
        private String total;
        private String kda;
        private String cs;
        private String gold;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogourl() {
            return logourl;
        }

        public String getWinrate() {
            return winrate;
        }

        public String getTotal() {
            return total;
        }

        public String getKda() {
            return kda;
        }

        public String getCs() {
            return cs;
        }

        public void setCs(String cs) {
            this.cs = cs;
        }

        public String getGold() {
            return gold;
        }
    }
}
