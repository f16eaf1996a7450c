/*
 * Writes messages to the Android log: most methods use debug level with the fixed tag, info and
 * error use their own levels, and the two-argument methods take their own tag.
 */
package com.fendedex.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class Logger {

    public static final String TAG = "Logger";

    public static void log(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
