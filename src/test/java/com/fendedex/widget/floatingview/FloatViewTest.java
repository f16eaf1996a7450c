/*
 * Tests FloatView and ADFloatView on a plain Activity. Taps on the icon and close views must reach
 * their listeners. A drag must end with the float snapped to the nearer screen edge plus a 16 dp
 * margin and must not count as a click. The view must follow the finger while dragged, and the
 * icon must load from a data URL or hide when none is set. The helpers build synthetic
 * MotionEvents at fixed coordinates and dispatch them straight to a chosen view.
 */
package com.fendedex.widget.floatingview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fendedex.backend.Backend;
import com.fendedex.utils.DimenUtils;
import com.fendedex.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {

    /**
     * Records listener calls in the order they arrive, from both floats in the first test. Each
     * test gets a fresh list because JUnit makes a new instance per test.
     */
    private final List<String> reports = new ArrayList<>();

    private static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled after dispatch, so no view may hold on to it.
        event.recycle();
    }

    private static void tap(View view) {
        // A down and an up at the same point with no move, which the floats must treat as a click.
        touch(view, MotionEvent.ACTION_DOWN, 300, 600);
        touch(view, MotionEvent.ACTION_UP, 300, 600);
    }

    /** Drags the float by (dx, dy) and lets its snap run. */
    private static void drag(View handle, float dx, float dy) {
        touch(handle, MotionEvent.ACTION_DOWN, 300, 600);
        // One move straight to the target point and an up there; the one-second idle lets the snap
        // finish.
        touch(handle, MotionEvent.ACTION_MOVE, 300 + dx, 600 + dy);
        touch(handle, MotionEvent.ACTION_UP, 300 + dx, 600 + dy);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void floatingIconsSnapToTheNearerEdgeAndReportTheirClickAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The snap margin, 16 dp converted to pixels.
        int margin = DimenUtils.dp2px(activity, 16);
        int screenWidth = ViewUtil.getScreenRealSize().x;

        FloatView floatView = new FloatView(activity);
        floatView.setIconImageResource(android.R.drawable.ic_menu_info_details);
        floatView.setClosable(true);
        floatView.setHoverClickListenner(new FloatView.HoverClickListenner() {
            @Override
            public void onCoverClick() {
                reports.add("float click");
            }

            @Override
            public void close() {
                reports.add("float close");
            }
        });
        ADFloatView adFloatView = new ADFloatView(activity);
        adFloatView.setIconImageResource(android.R.drawable.ic_menu_info_details);
        adFloatView.setClosable(true);
        adFloatView.setHoverClickListenner(new ADFloatView.HoverClickListenner() {
            @Override
            public void onCoverClick() {
                reports.add("ad click");
            }

            @Override
            public void close() {
                reports.add("ad close");
            }
        });
        content.addView(floatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        content.addView(adFloatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Runs layout so both floats have a size and position before the touches.
        ShadowLooper.idleMainLooper();

        tap(floatView.iconView);
        tap(floatView.closeView);
        tap(adFloatView.iconView);
        tap(adFloatView.closeView);
        // Each tap must be reported exactly once, in the order tapped.
        assertEquals("[float click, float close, ad click, ad close]", reports.toString());

        // A drag 100 to the right leaves the float nearer the left edge, so it must snap to x =
        // margin, within one pixel.
        drag(floatView.iconView, 100, 200);
        assertEquals(margin, floatView.getX(), 1);
        // With the float at the margin and narrower than half the screen, a drag of half the
        // screen surely carries its centre past the middle.
        assertTrue(floatView.getWidth() > 0 && floatView.getWidth() < screenWidth / 2);
        drag(floatView.iconView, screenWidth / 2f, 0);
        // Snapped right means x = screenWidth - width - margin; for example, a 1080 screen, a
        // 150-wide float and a 48-pixel margin give 882.
        assertEquals(screenWidth - floatView.getWidth() - margin, floatView.getX(), 1);
        // Still four reports, so neither drag was taken as a click.
        assertEquals("a drag is no click", 4, reports.size());
    }

    @Test
    public void aDraggedFloatFollowsTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatView floatView = new FloatView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ShadowLooper.idleMainLooper();

        // The touches go to the float itself. Going from 300 to 400 moves it 100 right, and going
        // on to 500 moves it 100 more.
        touch(floatView, MotionEvent.ACTION_DOWN, 300, 600);
        touch(floatView, MotionEvent.ACTION_MOVE, 400, 800);
        touch(floatView, MotionEvent.ACTION_MOVE, 500, 800);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Added at the frame's top-left, the float starts at x = 0; the two moves total 200, so x
        // must be exactly 200.
        assertEquals(200, floatView.getX(), 0);
    }

    @Test
    public void anIconShowsFromItsAddressAloneAndHidesWhenItHasNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FloatView fromAddress = new FloatView(activity);
        // A data: URL carries the image inline, so loading it needs no server.
        fromAddress.setIconImageUrl("data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        ADFloatView bare = new ADFloatView(activity);
        content.addView(fromAddress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        content.addView(bare, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // With no icon set, the ad float must hide its icon view straight away.
        assertEquals(View.GONE, bare.iconView.getVisibility());
        // Loading is asynchronous, so the test waits until a bitmap drawable is in place.
        Backend.await(() -> fromAddress.iconView.getDrawable() instanceof BitmapDrawable);
    }
}
