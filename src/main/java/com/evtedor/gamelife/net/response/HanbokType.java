/*
 * Parsed list of players, each with a name and a team, read through getters only; item stays null
 * if the answer lacks it.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Korea-server star players and hot searches (PlayerStar and PlayerHotSearch).
 */
public class HanbokType {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String playername;
        private String teamname;

        public String getPlayername() {
            return playername;
        }

        public String getTeamname() {
            return teamname;
        }
    }
}
