package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Heroes of one video category (Movie_category_hero.ashx?FindMovieCategoryHero).
 */
public class AllHeroResponse {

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

        private int movieid;
        private String herologourl;

        public int getMovieid() {
            return movieid;
        }

        public String getHerologourl() {
            return herologourl;
        }
    }
}
