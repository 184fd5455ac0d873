package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Favourite state of a video (ExistsCollection and Collect).
 */
public class CollectionResponse {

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

        /**
         * True when the video is in the user's favourites.
         */
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }
    }
}
