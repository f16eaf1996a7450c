/*
 * Stores strings in the private "lib_basic" SharedPreferences file; saveUserInfo and getUserInfo
 * are shortcuts for the USER_INFO key.
 */
package com.zt.idiom.lib_basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zt.idiom.BasicApplication;

/**
 * The module's preferences: the cached user JSON and plain strings.
 */
public class SPUtil {

    public static final String USER_INFO = "user_info";

    public static SharedPreferences prefs() {
        return BasicApplication.get().getSharedPreferences("lib_basic", Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(String json) {
        putString(USER_INFO, json);
    }

    public static String getUserInfo() {
        return getString(USER_INFO);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A key that was never stored reads as an empty string.
        return prefs().getString(key, "");
    }
}
