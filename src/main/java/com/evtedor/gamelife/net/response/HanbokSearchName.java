package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Korea-server player search (Summoner.ashx?Search).
 */
public class HanbokSearchName {

    private int code;
    /**
     * Read from "msg", or from "message", the key JsonCallback takes the error text from.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private ItemBean item;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        private String username;

        public String getUsername() {
            return username;
        }
    }
}
