package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Bare envelope for calls that return no data (feedback, watch record insert and delete).
 */
public class BaseBean {

    private int code;
    /**
     * Read from "msg", or from "message", the key JsonCallback takes the error text from.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
