/*
 * Carries an int index that can be replaced after construction; as a BaseEvent, its message and
 * result stay null and false.
 */
package com.evtedor.gamelife.model.event;

public class MainAtyIndeEvent extends BaseEvent {
    private int index;

    public MainAtyIndeEvent(int index) {
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
