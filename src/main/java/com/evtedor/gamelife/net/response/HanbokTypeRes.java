/*
 * Pairs two public name strings, hanbokName and usName, with no logic.
 */
package com.evtedor.gamelife.net.response;

public class HanbokTypeRes {

    public String hanbokName;
    public String usName;
}
