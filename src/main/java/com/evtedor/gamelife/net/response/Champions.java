/*
 * Holds a decoded reply: an int status code and a list of per-hero rows. Every row field is kept
 * as a string, so values reach callers unconverted.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Champion statistics of one Korea-server player for a season (Champions.ashx?FindChampions).
 */
public class Champions {

    private int code;
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    /**
     * Only code and item have setters, so a reply can be built or adjusted in code, while ItemBean
     * rows are read-only.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public static class ItemBean {

        private String heroname;
        private String herologourl;
        /**
         * rate, win, lose and the counts below are strings, so a caller must parse them before any
         * arithmetic or sorting.
         */
        private String rate;
        private String win;
        private String lose;
        private String kill;
        private String death;
        private String assist;
        private String killest;
        private String outhurt;

        public String getHeroname() {
            return heroname;
        }

        public String getHerologourl() {
            return herologourl;
        }

        public String getRate() {
            return rate;
        }

        public String getWin() {
            return win;
        }

        public String getLose() {
            return lose;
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

        public String getKillest() {
            return killest;
        }

        public String getOuthurt() {
            return outhurt;
        }
    }
}
