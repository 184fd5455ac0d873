package com.evtedor.gamelife.net.response;

/**
 * Rows of the matchup analysis list (HanbokAnalysAdapter). Not parsed from JSON: the view model
 * fills ItemBean from GetHeroOnline, a header row first, then one row per statistic.
 */
public class HanbokAnalsyRes {

    /**
     * Header row: championid, name and logourl of both sides, singlerate and position.
     * Statistic row: value1 and value2 of both sides and the caption in where.
     */
    public static class ItemBean {

        public int championid1;
        public int championid2;
        public String name1;
        public String name2;
        public String logourl1;
        public String logourl2;
        public String singlerate;
        public String position;
        public String value1;
        public String value2;
        public String where;
    }
}
