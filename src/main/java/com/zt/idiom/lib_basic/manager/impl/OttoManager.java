/*
 * Wraps one Otto Bus per manager instance and forwards register, unregister and post to it. get()
 * returns the instance that BasicApplication keeps under "otto_manager_key".
 */
package com.zt.idiom.lib_basic.manager.impl;

import com.squareup.otto.Bus;
import com.zt.idiom.BasicApplication;
import com.zt.idiom.lib_basic.manager.BasicManager;

/**
 * The app's event bus (main thread).
 */
public class OttoManager extends BasicManager {

    private final Bus bus = new Bus();

    public static OttoManager get() {
        return BasicApplication.get().getManager("otto_manager_key");
    }

    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
