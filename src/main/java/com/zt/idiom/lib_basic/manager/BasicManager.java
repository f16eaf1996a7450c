package com.zt.idiom.lib_basic.manager;

import android.app.Application;

/**
 * A process-wide manager, registered by key in BasicApplication.
 */
public abstract class BasicManager {

    public void onCreate(Application application) {
    }
}
