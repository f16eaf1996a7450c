package com.fendedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Drawables decoded at a given size in dp (the house art); null for a missing one (id 0).
 */
public class BitmapUtil {

    public static Bitmap decodeBitmap(Context context, int resId, int widthDp, int heightDp) {
        Bitmap bitmap = resId == 0 ? null : BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, DimenUtils.dpToPx(context, widthDp), DimenUtils.dpToPx(context, heightDp), true);
    }

    /** The decoded art is shown as it is. */
    public static Bitmap transformBitmap(Bitmap bitmap) {
        return bitmap;
    }

    public static Bitmap loadScaled(Context context, int resId, int widthDp, int heightDp) {
        return decodeBitmap(context, resId, widthDp, heightDp);
    }

    public static Bitmap convert(Bitmap bitmap) {
        return transformBitmap(bitmap);
    }
}
