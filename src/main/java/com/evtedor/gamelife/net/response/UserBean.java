/*
 * Parsed login answer: an optional message and one item holding the account id and the bound game
 * role. UsergameroleBean groups the role's area, name, avatar, level and power value with its
 * rate, use count and win count, all kept as strings and read through getters only.
 */
package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Login answer (User.ashx?Login). ItemBean is kept in Hawk as the signed-in account.
 */
public class UserBean {

    /**
     * Read from "msg", or from "message", the key JsonCallback takes the error text from.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private ItemBean item;

    public String getMsg() {
        return msg;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        private String userid;
        /**
         * usergamerole is null when the answer carries no role, so check it before reading any of
         * its fields.
         */
        private UsergameroleBean usergamerole;

        public String getUserid() {
            return userid;
        }

        public UsergameroleBean getUsergamerole() {
            return usergamerole;
        }

        /**
         * The account's bound game role, if any.
         */
        public static class UsergameroleBean {

            private String areaid;
            private String qquin;
            private String name;
            private String logourl;
            private String level;
            private String powervalue;
            /**
             * rate is sent as its own string and is not derived from usenum and winnum here; 30
             * wins in 60 games would not be turned into a rate by this class.
             */
            private String rate;
            private String usenum;
            private String winnum;

            public String getAreaid() {
                return areaid;
            }

            public String getQquin() {
                return qquin;
            }

            public String getName() {
                return name;
            }

            public String getLogourl() {
                return logourl;
            }

            public String getLevel() {
                return level;
            }

            public String getPowervalue() {
                return powervalue;
            }

            public String getRate() {
                return rate;
            }

            public String getUsenum() {
                return usenum;
            }

            public String getWinnum() {
                return winnum;
            }
        }
    }
}
