/*
 * Holds a decoded reply with a status code, a message and a list of role rows. Unlike the other
 * responses here, ItemBean has a setter for every field, so rows can be built or changed in code
 * rather than only decoded.
 */
package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Game roles of the account, as returned by BindGameRole. Despite the name these are roles, not
 * runes; the list is also kept in Hawk under "ACCOUNT_JUESE".
 */
public class GameRuneResponse {

    private int code;
    /**
     * Read from "msg", or from "message", the key JsonCallback takes the error text from.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        /**
         * areaid is an int here, whereas FindDefaultChampion keeps it as a string, so values
         * passed between the two need converting.
         */
        private int areaid;
        private String qquin;
        private String name;
        private String logourl;
        /**
         * level, powervalue, rate, usenum and winnum are strings and must be parsed before any
         * arithmetic.
         */
        private String level;
        private String powervalue;
        private String rate;
        private String usenum;
        private String winnum;
        /**
         * 1 marks the default role.
         */
        private int isdefault;

        public int getAreaid() {
            return areaid;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public String getQquin() {
            return qquin;
        }

        public void setQquin(String qquin) {
            this.qquin = qquin;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPowervalue() {
            return powervalue;
        }

        public void setPowervalue(String powervalue) {
            this.powervalue = powervalue;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getUsenum() {
            return usenum;
        }

        public void setUsenum(String usenum) {
            this.usenum = usenum;
        }

        public void setWinnum(String winnum) {
            this.winnum = winnum;
        }

        public int getIsdefault() {
            return isdefault;
        }

        /**
         * Setting 1 on one row does not clear it on any other, so a caller that changes the
         * default must reset the rest itself.
         */
        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }
    }
}
