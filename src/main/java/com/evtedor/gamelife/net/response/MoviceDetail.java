/*
 * Parsed detail of one video: its name, cover, playable address, four text sections on skill,
 * rune, talent and equipment, and the share title, text and link. The answer carries one item
 * object, not a list, and has no status code field.
 */
package com.evtedor.gamelife.net.response;

/**
 * Detail of one video (Movie.ashx?GetMovieDetail).
 */
public class MoviceDetail {

    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        private String name;
        private String logourl;
        private String playurl;
        private String skill;
        private String rune;
        private String talent;
        private String equipment;
        /**
         * The three share fields go together as the title, the body text and the target link of
         * one share.
         */
        private String sharetitle;
        private String sharecontent;
        private String shareclickurl;

        public String getName() {
            return name;
        }

        public String getLogourl() {
            return logourl;
        }

        public String getPlayurl() {
            return playurl;
        }

        public String getSkill() {
            return skill;
        }

        public String getRune() {
            return rune;
        }

        public String getTalent() {
            return talent;
        }

        public String getEquipment() {
            return equipment;
        }

        public String getSharetitle() {
            return sharetitle;
        }

        public String getSharecontent() {
            return sharecontent;
        }

        public String getShareclickurl() {
            return shareclickurl;
        }
    }
}
