/*
 * Mutable result holder: code and message are public fields, while the data string and the untyped
 * datahot object go through setters and getters.
 */
package com.evtedor.gamelife.util.pay;

public class AliPayResult {
    private Object datahot;
    private String data;
    public String code;
    public String message;

    public void setData(String data) {
        this.data = data;
    }
    public void setDatahot(Object datahot) {
        this.datahot = datahot;
    }

    public String getData() {
        return data;
    }

    public Object getDatahot() {
        return datahot;
    }
}
