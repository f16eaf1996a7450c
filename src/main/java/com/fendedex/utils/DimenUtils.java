/*
 * Converts dp to pixels with the display density, and reads the screen width in pixels.
 */
package com.fendedex.utils;

import android.content.Context;

/**
 * dp to px, and the screen width.
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
