/*
 * Writes debug-level log messages under the fixed tag lib_basic.
 */
package com.zt.idiom.lib_basic.utils;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "lib_basic";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
