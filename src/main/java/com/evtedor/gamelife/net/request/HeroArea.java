/*
 * Plain holder pairing an id with a display name, both strings.
 */
package com.evtedor.gamelife.net.request;

public class HeroArea {
    public String id;
    public String name;
}
