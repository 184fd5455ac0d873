package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Watch history of the user (User_movie_play_record.ashx?FindList).
 */
public class LookRecordBean {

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
         * Record id, sent to Delete.
         */
        private int id;
        private int movieid;
        private String moviename;
        private String time;

        public int getId() {
            return id;
        }

        public int getMovieid() {
            return movieid;
        }

        public String getMoviename() {
            return moviename;
        }

        public String getTime() {
            return time;
        }
    }
}
