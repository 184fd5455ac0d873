/*
 * Keeps one shared Guava EventBus, built at class load, for all callers; its subclass adds batch
 * register and unregister calls.
 */
package com.evtedor.gamelife.groble;

import com.google.common.eventbus.EventBus;

public final class BusProvider {

    private static final BusWrapper BUS = new BusWrapper();

    private BusProvider() {
    }

    /**
     * Declared as EventBus, so callers must cast to BusWrapper to reach registers or unregisters.
     */
    public static EventBus getInstance() {
        return BUS;
    }

    public static class BusWrapper extends EventBus {
        public final void registers(Object... objs) {
            for (int i = 0; i < objs.length; i++) {
                super.register(objs[i]);
            }
        }

        public final void unregisters(Object... objs) {
            for (int i = 0; i < objs.length; i++) {
                super.unregister(objs[i]);
            }
        }
    }
}
