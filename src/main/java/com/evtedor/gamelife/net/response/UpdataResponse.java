/*
 * Parsed version answer: a status code and one item with the update mode flag, a download address
 * and a description text.
 */
package com.evtedor.gamelife.net.response;

/**
 * Newest app version (Version.ashx?GetVersionDetail).
 */
public class UpdataResponse {

    private int code;
    private ItemBean item;

    public int getCode() {
        return code;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        /**
         * 1 = optional update, 2 = forced update.
         */
        private int updateflag;
        /**
         * downloadurl is taken as sent; nothing here checks that it is a valid address.
         */
        private String downloadurl;
        private String description;

        public int getUpdateflag() {
            return updateflag;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getDescription() {
            return description;
        }
    }
}
