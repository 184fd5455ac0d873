package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Game roles bound to the user (UserGameRole.ashx?FindGameRole and UpdateGameRole).
 */
public class FindGameRole {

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

        private int id;
        private String name;
        private String logourl;
        private String areaname;
        /**
         * 1 marks the default role.
         */
        private int isdefault;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogourl() {
            return logourl;
        }

        public String getAreaname() {
            return areaname;
        }

        public int getIsdefault() {
            return isdefault;
        }
    }
}
