/*
 * Adds a type string to BaseEvent's message and result. Only the three-argument constructor sets
 * all three; afterwards only type can still change.
 */
package com.evtedor.gamelife.model.event;

public class NativePayEvent  extends  BaseEvent{
    public String getType() {
        return type;
    }

    public NativePayEvent() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public NativePayEvent(String message, boolean result, String type) {
        super(message, result);

        this.type = type;
    }

    private   String type;
}
