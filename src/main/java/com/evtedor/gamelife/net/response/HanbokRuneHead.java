/*
 * Holds a public ID and name pair in one mutable object without methods.
 */
package com.evtedor.gamelife.net.response;

public class HanbokRuneHead {
    public String ID;
    public String name;
}
