/*
 * Holds a decoded reply with a status code and a list of key/value rows for one configuration
 * type.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Key/value settings of one configuration type (Config.ashx?GetConfig).
 */
public class GetConfigResponse {

    private int code;
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        /**
         * No map is built, so finding a setting means scanning the list for the matching keys
         * string.
         */
        private String keys;
        private String values;
        private String description;

        public String getKeys() {
            return keys;
        }

        public String getValues() {
            return values;
        }

        public String getDescription() {
            return description;
        }
    }
}
