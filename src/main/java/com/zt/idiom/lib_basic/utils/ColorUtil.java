/*
 * Resolves a color resource to an ARGB int through the application context.
 */
package com.zt.idiom.lib_basic.utils;

import androidx.core.content.ContextCompat;

import com.zt.idiom.BasicApplication;

public class ColorUtil {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BasicApplication.get(), colorRes);
    }
}
