package com.fendedex.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class Logger {

    public static final String TAG = "Logger";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
