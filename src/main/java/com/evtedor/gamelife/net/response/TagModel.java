/*
 * Holds an id and contain string given to its constructor, plus a public isCheck flag that starts
 * false.
 */
package com.evtedor.gamelife.net.response;

public class TagModel {
    public String contain;
    public String id;
    public boolean isCheck;

    public TagModel(String id, String contain) {
        this.id = id;
        this.contain = contain;
    }
}
