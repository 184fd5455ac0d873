/*
 * Parsed answer with one item holding a player summary and the player's recent games. PlayerBean
 * gives the name, team, avatar and the overall rate, wins, losses and kill, death and assist
 * figures; each SummonerListBean row describes one game with its mode, outcome, length, date,
 * hero, level, figures and image addresses. There is no status code field, so only the presence of
 * item and its parts shows what came back.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Korea-server player profile and recent games (Summoner.ashx?GetSummoner).
 */
public class SummonerBean {

    /**
     * Every read goes through item, so a null item, as left by an answer without that key, must be
     * checked first.
     */
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        private PlayerBean player;
        /**
         * summonerList keeps the order of the answer; this class neither sorts nor limits it.
         */
        private List<SummonerListBean> summonerList;

        public PlayerBean getPlayer() {
            return player;
        }

        public List<SummonerListBean> getSummonerList() {
            return summonerList;
        }

        public static class PlayerBean {

            private String playername;
            private String teamname;
            private String logourl;
            private String rate;
            private String win;
            private String lose;
            /**
             * kda and the three figures below are separate strings, so the summary ratio is taken
             * as sent and not recomputed.
             */
            private String kda;
            private String kill;
            private String death;
            private String assist;

            public String getPlayername() {
                return playername;
            }

            public String getTeamname() {
                return teamname;
            }

            public String getLogourl() {
                return logourl;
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

        public static class SummonerListBean {

            private String gametype;
            private String playresult;
            private String playtime;
            private String playdate;
            private String heroname;
            private String herologourl;
            /**
             * summonerlogourls and itemimageurls are single strings; any splitting into separate
             * images is up to the reader.
             */
            private String summonerlogourls;
            private String masteryurl;
            private String itemimageurls;
            /**
             * level is a string like the other numbers, so it must be parsed before any
             * arithmetic.
             */
            private String level;
            private String kill;
            private String death;
            private String assist;
            /**
             * ckrate arrives as text beside kill, death and assist and is not derived from them
             * here.
             */
            private String ckrate;

            public String getGametype() {
                return gametype;
            }

            public String getPlayresult() {
                return playresult;
            }

            public String getPlaytime() {
                return playtime;
            }

            public String getPlaydate() {
                return playdate;
            }

            public String getHeroname() {
                return heroname;
            }

            public String getHerologourl() {
                return herologourl;
            }

            public String getSummonerlogourls() {
                return summonerlogourls;
            }

            public String getMasteryurl() {
                return masteryurl;
            }

            public String getItemimageurls() {
                return itemimageurls;
            }

            public String getLevel() {
                return level;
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

            public String getCkrate() {
                return ckrate;
            }
        }
    }
}
