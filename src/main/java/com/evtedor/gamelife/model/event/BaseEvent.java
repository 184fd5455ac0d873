/*
 * Holds a message and a result flag, which only the two-argument constructor sets; subclasses that
 * use the no-argument one get null and false.
 */
package com.evtedor.gamelife.model.event;

public class BaseEvent {
    private String message;
    private boolean result;

    public String getMessage() {
        return message;
    }

    public boolean getResult() {
        return result;
    }

    public BaseEvent(String message, boolean result) {
        this.message = message;
        this.result = result;
    }

    public BaseEvent() {
    }
}
