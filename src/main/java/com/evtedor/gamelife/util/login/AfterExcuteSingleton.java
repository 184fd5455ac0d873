/*
 * Holds one eagerly created instance, reachable only through getInstance, with no state or
 * behavior.
 */
package com.evtedor.gamelife.util.login;

public class AfterExcuteSingleton {
    private static AfterExcuteSingleton ourInstance = new AfterExcuteSingleton();

    public static AfterExcuteSingleton getInstance() {
        return ourInstance;
    }

    private AfterExcuteSingleton() {
    }
}
