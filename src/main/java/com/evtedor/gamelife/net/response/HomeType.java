package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Video categories shown as the home tabs (Movie_category.ashx?FindCategory).
 */
public class HomeType {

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

        private int categoryid;
        private String name;

        public int getCategoryid() {
            return categoryid;
        }

        public String getName() {
            return name;
        }
    }
}
