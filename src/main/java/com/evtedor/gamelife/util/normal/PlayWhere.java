/*
 * Enum of five play positions whose toString gives the stored description, plus a mapper from free
 * text to a position.
 */
package com.evtedor.gamelife.util.normal;

import android.text.TextUtils;

/**
 * 擅长位置
 */
public enum PlayWhere {
    TOP("TOP"), JUNGLE("JUNGLE"),MID("MID"),ADC("ADC"),SUPPORT("SUPPORT");


    public final String description;

    PlayWhere(String orderType) {
        this.description = orderType;
    }


    public String toString() {
        return description;
    }

    /**
     * Checks keywords in a fixed order, so the first match wins. Empty text yields null, and text
     * with no keyword falls back to MID. The receiver constant is not used.
     */
    public PlayWhere toWhere(String str) {

        if (TextUtils.isEmpty(str)) return null;
        if (str.contains("上单")){
            return TOP;
        }else if(str.contains("打野")){
            return JUNGLE;
        }else if(str.contains("中单")){
            return MID;
        }else if(str.contains("下路")){
            return ADC;
        }else if(str.contains("辅助")){
            return SUPPORT;
        }else {
            return MID;
        }

    }

}
