/*
 * Checks that BaseSwipeBackActivity finishes when swiped from near its left edge, but not when the
 * swipe starts farther in. A minimal Screen subclass gives it a plain TextView as content. swipe
 * feeds it one synthetic gesture of a down, 40-pixel moves and an up, then idles the main looper
 * for a second so any closing work can run.
 */
package com.fendedex.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fendedex.base.BaseSwipeBackActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {

    public static class Screen extends BaseSwipeBackActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
        }
    }

    private static void swipe(Screen screen, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        // All events share one downTime, so they form a single gesture; y stays at 200 throughout.
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        // For a swipe from 120 to 300 this sends moves at 160, 200, 240 and 280 before the up at
        // 300.
        for (float x = fromX + 40; x < toX; x += 40) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aSwipeFromTheLeftEdgeClosesTheScreen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Starting at x = 120, away from the edge, the screen must stay open.
        swipe(screen, 120, 300);
        assertFalse(screen.isFinishing());

        // Starting at x = 5, the same kind of swipe counts as coming from the edge and must finish
        // the screen.
        swipe(screen, 5, 250);
        assertTrue(screen.isFinishing());
    }
}
