/*
 * Screen and input helpers. They read framework dimension resources to size the navigation bar and
 * report the physical display size. Click throttling compares each call against one shared
 * last-click timestamp.
 */
package com.fendedex.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.fendedex.App;

public class ViewUtil {

    /**
     * Shared by all callers. Every isFastClickWithin call overwrites it, so throttling is global,
     * not per view.
     */
    public static long lastClickTime = 0L;

    /**
     * Searches the "android" package's dimen resources. An unknown name gives id 0, and the method
     * returns 0.
     */
    public static int getDimenByName(Context c, String name) {

        int id = c.getResources().getIdentifier(name, "dimen", "android");
        int ret = 0;
        if (id > 0) {
            ret = c.getResources().getDimensionPixelSize(id);
        }
        return ret;
    }

    /**
     * A navigation bar is assumed only when there is neither a permanent menu key nor a back key.
     * Portrait uses navigation_bar_height. Landscape uses the landscape dimension only on large
     * screens; smaller landscape screens get 0.
     */
    public static int getNavigationBarHeight(Context context) {

        final boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        final boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        final boolean hasNavigationBar = !hasMenuKey && !hasBackKey;

        if (hasNavigationBar) {
            final boolean isRotationPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            final boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

            String navHeightName = null;

            if (isRotationPortrait) {
                navHeightName = "navigation_bar_height";
            } else if (isLarge) {
                navHeightName = "navigation_bar_height_landscape";
            }

            if (navHeightName != null) {
                return getDimenByName(context, navHeightName);
            }
        }
        return 0;
    }

    public static Point getScreenRealSize() {
        Display display = ((WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // getRealSize includes system decoration areas, unlike getSize.
        display.getRealSize(size);
        return size;
    }

    public static boolean isFastClick() {
        return isFastClickWithin(0);
    }

    /**
     * An interval of 0 means 500 ms. For example, clicks at 1000 and 1300 ms give 300 < 500, so
     * the method returns true. The timestamp is updated even then, so taps steadily 300 ms apart
     * keep counting as fast.
     */
    public static boolean isFastClickWithin(long interval) {
        interval = (interval == 0 ? 500 : interval);
        long curClickTime = System.currentTimeMillis();
        boolean ret = (curClickTime - lastClickTime) < interval;
        lastClickTime = curClickTime;
        return ret;
    }
}
