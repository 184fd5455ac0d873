package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Korea-server heroes of one position (Hero.ashx?FindHeroList); lists are kept in Hawk under
 * "HANBOK_" plus the position.
 */
public class HanbokHeroHead {

    private int code;
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String championid;
        private String name;
        private String logourl;
        /**
         * Client-side: the hero is picked in HanbokHeadAdapter.
         */
        private boolean select;
        /**
         * Client-side: 1 = first pick, 2 = second pick, 0 = none.
         */
        private int type;

        public String getChampionid() {
            return championid;
        }

        public String getName() {
            return name;
        }

        public String getLogourl() {
            return logourl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
