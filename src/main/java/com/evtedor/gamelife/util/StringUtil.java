package com.evtedor.gamelife.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number and HTML formatting.
 */
public class StringUtil {

    /**
     * No decimals, no grouping.
     */
    public static String getMoneyZero(double value) {
        return format("0", value);
    }

    /**
     * One decimal.
     */
    public static String getMoneyOne(double value) {
        return format("0.0", value);
    }

    /**
     * Two decimals.
     */
    public static String getMoneyTwo(double value) {
        return format("0.00", value);
    }

    /**
     * Wraps the text in a red font tag, for Html.fromHtml.
     */
    public static String strToRed(String str) {
        return "<font color=\"#FF0000\">" + str + "</font>";
    }

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
