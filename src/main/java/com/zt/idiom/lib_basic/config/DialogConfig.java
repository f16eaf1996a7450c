package com.zt.idiom.lib_basic.config;

import android.view.ViewGroup;

/**
 * What ViewUtil.showDialog shows: the layout, the window width and the window background (0 keeps
 * the theme's).
 */
public class DialogConfig {

    public int layout;

    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    public int bgResource;
}
