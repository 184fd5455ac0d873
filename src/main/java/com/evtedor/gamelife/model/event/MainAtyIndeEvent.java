package com.evtedor.gamelife.model.event;

/**
 * The index can change later through setIndex. The inherited message stays null and result stays
 * false.
 */
public class MainAtyIndeEvent extends BaseEvent {
    private int index;

    public MainAtyIndeEvent(int type) {
        this.index = type;
    }

    public void setIndex(int type) {
        this.index = type;
    }

    public int getIndex() {
        return index;
    }
}
