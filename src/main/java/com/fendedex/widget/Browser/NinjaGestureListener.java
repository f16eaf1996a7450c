/*
 * Gesture listener tied to a NinjaWebView that ignores show-press and reports double-tap events as
 * unhandled. Every other gesture keeps the SimpleOnGestureListener defaults.
 */
package com.fendedex.widget.Browser;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class NinjaGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final NinjaWebView webView;

    public NinjaGestureListener(NinjaWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
