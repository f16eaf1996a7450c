package com.fendedex.utils;

import android.content.Context;

/**
 * Package name and drawables looked up by name ("ph1", "h2", "tip1" ...); 0 when there is none.
 */
public class AppUtil {

    /**
     * Nothing to keep: every lookup takes its own Context.
     */
    public static void init(Context ctx) {
    }

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    public static int getDrawableId(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public static int getResourceId(Context ctx, String name) {
        return getDrawableId(ctx, name);
    }

    public static int getResId(Context ctx, String name) {
        return getDrawableId(ctx, name);
    }
}
