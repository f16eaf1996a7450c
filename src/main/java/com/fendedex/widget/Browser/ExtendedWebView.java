/*
 * WebView that remembers whether the last overscroll was clamped vertically and uses that to
 * decide, on each touch event, whether its grandparent view may intercept the gesture.
 * onOverScrolled stores the flag and onTouchEvent reads it. During a single-finger move the
 * grandparent may take over only after the page has reached its top or bottom edge. The view must
 * have at least two ancestors, since the grandparent is fetched without checks.
 */
package com.fendedex.widget.Browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

public class ExtendedWebView extends WebView {
    /**
     * True when the most recent overscroll hit a vertical scroll limit.
     */
    public boolean clampedY;

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedY = clampedY;
    }

    // Keep the grandparent from intercepting single-finger moves unless the page hit its vertical edge.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = MotionEventCompat.getPointerCount(event);
        if (pointerCount == 1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on each new gesture so a clamp left over from the previous scroll does
                    // not hand the next move to the grandparent.
                    clampedY = false;
                    ExtendedWebView.this.
                            getParent().getParent().
                            requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    ExtendedWebView.this.
                            getParent().getParent().
                            requestDisallowInterceptTouchEvent(!clampedY);
                    break;
                // Up, cancel and other single-pointer actions release the grandparent so it can
                // intercept again.
                default:
                    ExtendedWebView.this.
                            getParent().getParent().
                            requestDisallowInterceptTouchEvent(false);
                    break;
            }
        } else {
            // Gestures with two or more fingers always stay with the page.
            ExtendedWebView.this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
