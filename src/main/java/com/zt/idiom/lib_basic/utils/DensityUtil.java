/*
 * Reads the screen width and converts dp to pixels from the application's display metrics.
 */
package com.zt.idiom.lib_basic.utils;

import android.util.DisplayMetrics;

import com.zt.idiom.BasicApplication;

public class DensityUtil {

    private static DisplayMetrics metrics() {
        return BasicApplication.get().getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 =
        // 5.
        return (int) (dp * metrics().density + 0.5f);
    }
}
