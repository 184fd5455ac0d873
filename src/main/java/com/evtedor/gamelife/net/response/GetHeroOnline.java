/*
 * Gson model for a side-by-side comparison of two heroes: a code and msg envelope around one item.
 * The item's fields come in pairs, with suffix 1 for the first hero and 2 for the second, plus
 * fields that describe the pairing as a whole. Every statistic is held as a display string that
 * already includes its label, so nothing is parsed or computed here. Unlike GameDetail, these
 * classes do not implement Serializable.
 */
package com.evtedor.gamelife.net.response;

/**
 * If parsed through JsonCallback, a code of 1 takes its success branch and the whole body,
 * envelope included, becomes this object; that callback takes its error text from a message key,
 * not from the msg key held here.
 */
public class GetHeroOnline {
    /**
     * code : 1
     * msg : 获取成功
     * item : {"id":0,"championid1":19411968,"name1":"艾希","logourl1":"http://ossweb-img.qq.com/images/lol/img/champion/Ashe.png","positionrate1":"位置率：41.86%","winrate1":"胜率：53.89%","killrate1":"击杀率：23.15%","hurt1":"英雄伤害：34239","kda1":"kda：2.46","championid2":19673088,"name2":"EZ","logourl2":"http://ossweb-img.qq.com/images/lol/img/champion/Ezreal.png","positionrate2":"位置率：75.79%","winrate2":"胜率：51.05%","killrate2":"击杀率：31.35%","hurt2":"英雄伤害：35408","kda2":"kda：2.28","singlerate":"单杀比：1.06","position":"对抗路 VS  对抗路","updatedate":null}
     */
    private int code;
    private String msg;
    /**
     * Null if the JSON has no item key or sends it as null.
     */
    private ItemBean item;
    
    /**
     * Gson sets code from the JSON; it is 0 when the key is absent.
     */
    public int getCode() {
        return code;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    public ItemBean getItem() {
        return item;
    }
    
    public void setItem(ItemBean item) {
        this.item = item;
    }
    
    /**
     * Fields are matched to JSON keys by name, so the numeric suffixes must stay exactly as the
     * server sends them.
     */
    public static class ItemBean {
        /**
         * id : 0
         * championid1 : 19411968
         * name1 : 艾希
         * logourl1 : http://ossweb-img.qq.com/images/lol/img/champion/Ashe.png
         * positionrate1 : 位置率：41.86%
         * winrate1 : 胜率：53.89%
         * killrate1 : 击杀率：23.15%
         * hurt1 : 英雄伤害：34239
         * kda1 : kda：2.46
         * championid2 : 19673088
         * name2 : EZ
         * logourl2 : http://ossweb-img.qq.com/images/lol/img/champion/Ezreal.png
         * positionrate2 : 位置率：75.79%
         * winrate2 : 胜率：51.05%
         * killrate2 : 击杀率：31.35%
         * hurt2 : 英雄伤害：35408
         * kda2 : kda：2.28
         * singlerate : 单杀比：1.06
         * position : 对抗路 VS  对抗路
         * updatedate : null
         */
        
        private int id;
        /**
         * Hero ids are ints, unlike the other paired values, which are strings.
         */
        private int championid1;
        private String name1;
        private String logourl1;
        /**
         * Rates, damage and kda for each side are strings with the label in front, so comparing
         * two heroes numerically would need parsing, which this class does not do.
         */
        private String positionrate1;
        private String winrate1;
        private String killrate1;
        private String hurt1;
        private String kda1;
        /**
         * The second hero's fields mirror the first hero's one by one; a new stat has to be added
         * with both suffixes.
         */
        private int championid2;
        private String name2;
        private String logourl2;
        private String positionrate2;
        private String winrate2;
        private String killrate2;
        private String hurt2;
        private String kda2;
        /**
         * Shared by the pair rather than suffixed; singlerate and position describe the matchup as
         * a whole.
         */
        private String singlerate;
        private String position;
        /**
         * Typed as Object, so Gson accepts any JSON value here: null stays null, a string becomes
         * a String, a number a Double and an object a map. Callers must check the type before use.
         */
        private Object updatedate;
        
        public int getId() {
            return id;
        }
        
        public void setId(int id) {
            this.id = id;
        }
        
        public int getChampionid1() {
            return championid1;
        }
        
        public void setChampionid1(int championid1) {
            this.championid1 = championid1;
        }
        
        public String getName1() {
            return name1;
        }
        
        public void setName1(String name1) {
            this.name1 = name1;
        }
        
        public String getLogourl1() {
            return logourl1;
        }
        
        public void setLogourl1(String logourl1) {
            this.logourl1 = logourl1;
        }
        
        public String getPositionrate1() {
            return positionrate1;
        }
        
        public void setPositionrate1(String positionrate1) {
            this.positionrate1 = positionrate1;
        }
        
        public String getWinrate1() {
            return winrate1;
        }
        
        public void setWinrate1(String winrate1) {
            this.winrate1 = winrate1;
        }
        
        public String getKillrate1() {
            return killrate1;
        }
        
        public void setKillrate1(String killrate1) {
            this.killrate1 = killrate1;
        }
        
        public String getHurt1() {
            return hurt1;
        }
        
        public void setHurt1(String hurt1) {
            this.hurt1 = hurt1;
        }
        
        public String getKda1() {
            return kda1;
        }
        
        public void setKda1(String kda1) {
            this.kda1 = kda1;
        }
        
        public int getChampionid2() {
            return championid2;
        }
        
        public void setChampionid2(int championid2) {
            this.championid2 = championid2;
        }
        
        public String getName2() {
            return name2;
        }
        
        public void setName2(String name2) {
            this.name2 = name2;
        }
        
        public String getLogourl2() {
            return logourl2;
        }
        
        public void setLogourl2(String logourl2) {
            this.logourl2 = logourl2;
        }
        
        public String getPositionrate2() {
            return positionrate2;
        }
        
        public void setPositionrate2(String positionrate2) {
            this.positionrate2 = positionrate2;
        }
        
        public String getWinrate2() {
            return winrate2;
        }
        
        public void setWinrate2(String winrate2) {
            this.winrate2 = winrate2;
        }
        
        public String getKillrate2() {
            return killrate2;
        }
        
        public void setKillrate2(String killrate2) {
            this.killrate2 = killrate2;
        }
        
        public String getHurt2() {
            return hurt2;
        }
        
        public void setHurt2(String hurt2) {
            this.hurt2 = hurt2;
        }
        
        public String getKda2() {
            return kda2;
        }
        
        public void setKda2(String kda2) {
            this.kda2 = kda2;
        }
        
        public String getSinglerate() {
            return singlerate;
        }
        
        public void setSinglerate(String singlerate) {
            this.singlerate = singlerate;
        }
        
        public String getPosition() {
            return position;
        }
        
        public void setPosition(String position) {
            this.position = position;
        }
        
        /**
         * Returns whatever Gson produced for updatedate; see the field for the possible runtime
         * types.
         */
        public Object getUpdatedate() {
            return updatedate;
        }
        
        public void setUpdatedate(Object updatedate) {
            this.updatedate = updatedate;
        }
    }
}
