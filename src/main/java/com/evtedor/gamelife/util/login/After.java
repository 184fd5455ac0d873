/*
 * Declares a callback with a single no-argument run method.
 */
package com.evtedor.gamelife.util.login;

public interface After {
    public void run();
}
