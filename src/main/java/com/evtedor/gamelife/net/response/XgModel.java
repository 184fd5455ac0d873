/*
 * Holds one public int constant, PUSHTYPE_ORDER, and no other members.
 */
package com.evtedor.gamelife.net.response;

/**
 * 信鸽相关的配置
 **/

public class XgModel {
    public static final int PUSHTYPE_ORDER = 1;
}
