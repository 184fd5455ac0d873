/*
 * Parsed list of matched players, each with play time, wins, losses and rate, all kept as strings
 * and read through getters only.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Players a Korea-server player was matched with (Matchs.ashx?FindMatchs).
 */
public class HankodFriendRes {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String friendname;
        private String playtime;
        private String win;
        private String lose;
        /**
         * The rate arrives ready-made as text; nothing here derives it from win and lose.
         */
        private String rate;

        public String getFriendname() {
            return friendname;
        }

        public String getPlaytime() {
            return playtime;
        }

        public String getWin() {
            return win;
        }

        public String getLose() {
            return lose;
        }

        public String getRate() {
            return rate;
        }
    }
}
