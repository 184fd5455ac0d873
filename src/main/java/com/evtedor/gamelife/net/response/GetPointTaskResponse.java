package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Points and coupons of the user (Point.ashx: Insert, GetPointTask, GameData, PointToCoupon).
 */
public class GetPointTaskResponse {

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

        private int point;
        private int coupon;
        private int pointrate;
        private String pointupdatedate;
        private String firstwindate;

        public int getPoint() {
            return point;
        }

        public int getCoupon() {
            return coupon;
        }

        public int getPointrate() {
            return pointrate;
        }

        public String getPointupdatedate() {
            return pointupdatedate;
        }

        public String getFirstwindate() {
            return firstwindate;
        }

        public void setFirstwindate(String firstwindate) {
            this.firstwindate = firstwindate;
        }
    }
}
