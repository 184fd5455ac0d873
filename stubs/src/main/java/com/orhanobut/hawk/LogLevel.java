/** Replacement for the hawk 1.x key-value store: how much Hawk logs. */
package com.orhanobut.hawk;

/**
 * NONE logs nothing, FULL logs every put, get and remove.
 */
public enum LogLevel {
    NONE,
    FULL;

    public boolean isDebuggable() {
        return this == FULL;
    }
}
