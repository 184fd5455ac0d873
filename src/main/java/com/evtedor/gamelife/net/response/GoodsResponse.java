package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Page of the tool/goods list (Goods.ashx?FindList).
 */
public class GoodsResponse {

    private int code;
    /**
     * Read from "msg", or from "message", the key JsonCallback takes the error text from.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    /**
     * Number of pages; the list requests pages up to this one.
     */
    private int total;
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String logourl;
        private String sharetitle;
        private String sharecontent;
        private String shareclickurl;

        public String getLogourl() {
            return logourl;
        }

        public String getSharetitle() {
            return sharetitle;
        }

        public String getSharecontent() {
            return sharecontent;
        }

        public String getShareclickurl() {
            return shareclickurl;
        }
    }
}
