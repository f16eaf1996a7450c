/*
 * Reads and writes values in one private preferences file named "app", choosing the
 * SharedPreferences getter or putter from the runtime type of the default or the value. Writes use
 * apply, so they reach disk asynchronously. A key must be read with the same type it was written
 * with: an int read with a Long default throws ClassCastException.
 */
package com.fendedex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendedex.App;

/**
 * The app's preferences. get returns the stored value in the type of its default.
 */
public class SPUtil {

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    /**
     * Any default that is not Boolean, Integer or Long is cast to String. A Float default
     * therefore throws ClassCastException, while a null default reads the key as a string.
     */
    public static Object get(String key, Object def) {
        SharedPreferences sp = prefs();
        if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        }
        return sp.getString(key, (String) def);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Types without their own branch are stored as text; for example, 2.5f becomes "2.5".
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }
}
