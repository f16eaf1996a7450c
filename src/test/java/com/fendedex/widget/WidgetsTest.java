/*
 * Exercises the package's custom views under Robolectric with native graphics, so measuring, text
 * metrics and drawing give real results. Most views are built through LayoutInflater.createView
 * with an attribute set, the same path layout XML takes. Each is then measured, laid out, drawn,
 * touched or attached, and checked. JUnit makes a new instance per test, so each test gets its own
 * Activity to use as context and window.
 */
package com.fendedex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fendedex.widget.textcounter.CounterView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Builds the view as layout inflation does, through its (Context, AttributeSet) constructor. */
    private <T extends View> T inflate(Class<T> type, AttributeSet attrs) throws Exception {
        return type.cast(LayoutInflater.from(activity).createView(type.getName(), null, attrs));
    }

    /**
     * An empty attribute set, so the view gets only its defaults.
     */
    private <T extends View> T inflate(Class<T> type) throws Exception {
        return inflate(type, Robolectric.buildAttributeSet().build());
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void squareViewsFromALayoutAreAsTallAsTheyAreWide() throws Exception {
        // Each type is measured with its width fixed at 300 and its height allowed up to 900. A
        // square view must come out 300 tall, and the type name labels any failure.
        for (Class<? extends View> type : List.of(SquareImageView.class, SquareRelativeLayout.class, WordGameView.class)) {
            View view = inflate(type);
            view.measure(exactly(300), MeasureSpec.makeMeasureSpec(900, MeasureSpec.AT_MOST));
            assertEquals(type.getSimpleName(), 300, view.getMeasuredHeight());
        }
    }

    @Test
    public void textWithoutPaddingIsNoTallerThanItsInk() throws Exception {
        TextViewWithoutPadding tight = inflate(TextViewWithoutPadding.class);
        TextView plain = new TextView(activity);
        tight.setText("成语");
        plain.setText("成语");
        // UNSPECIFIED is the int 0, the same as a spec of size 0 in that mode, so both views take
        // their natural size.
        tight.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        plain.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Above 1 rules out a collapsed view; below the plain TextView shows the padding was
        // removed.
        assertTrue(tight.getMeasuredHeight() > 1);
        assertTrue(tight.getMeasuredHeight() < plain.getMeasuredHeight());
    }

    @Test
    public void innerProgressBarWritesItsProgressOverTheMax() throws Exception {
        InnerProgressBar bar = inflate(InnerProgressBar.class,
                Robolectric.buildAttributeSet().setStyleAttribute("?android:attr/progressBarStyleHorizontal").build());
        // These fields are filled in directly so that draw has a paint and bounds to use for the
        // label.
        bar.textPaint = new Paint();
        bar.textBounds = new Rect();
        bar.setMax(10);
        bar.setProgress(3);
        bar.layout(0, 0, 200, 40);
        List<String> drawn = new ArrayList<>();
        // This Canvas subclass records each drawText string instead of painting it, so the check
        // sees exactly the labels drawn: one, "3/10".
        bar.draw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(List.of("3/10"), drawn);
    }

    @Test
    public void noScrollPagerIgnoresASwipeButTurnsInCode() throws Exception {
        NoScrollViewPager pager = inflate(NoScrollViewPager.class);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(activity);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // With noScroll on, the touch swipe below must leave the pager on page 0.
        pager.setNoScroll(true);
        activity.setContentView(pager);
        // Lets layout run so the pager has a size and pages before the touches arrive.
        ShadowLooper.idleMainLooper();
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 300, 0));
        // Moves left from 360 to 40 in 40-pixel steps, a swipe that would turn a normal ViewPager
        // to page 1.
        for (int x = 360; x >= 40; x -= 40) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 40, 300, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());

        // Turning the page in code must still work; false skips the smooth scroll, so the item
        // changes at once.
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void gridWithoutAColumnWidthGivesItsItemsTheWholeWidth() {
        // Built directly, with no column width attribute.
        AutofitRecyclerView grid = new AutofitRecyclerView(activity, Robolectric.buildAttributeSet().build());
        grid.measure(exactly(400), exactly(400));
        // After measuring at 400 wide, its layoutManager must have no padding on either side.
        assertEquals(0, grid.layoutManager.getPaddingLeft());
        assertEquals(0, grid.layoutManager.getPaddingRight());
    }

    @Test
    public void counterBuiltInCodeTellsItsListenerItIsDone() {
        // Built in code with null attributes, then attached to the window so it can animate.
        CounterView counter = new CounterView(activity, null);
        activity.setContentView(counter);
        boolean[] done = {false};
        counter.setCounterListener(() -> done[0] = true);
        counter.start();
        // One idle runs the posted work, and the listener must have been told by the time it ends.
        ShadowLooper.idleMainLooper();
        assertTrue(done[0]);
    }

    @Test
    public void lightningButtonStopsItsShineWhenItsScreenCloses() {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves, so the sweep is mid-way
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        LightningButton button = new LightningButton(screen.get(), null);
        screen.get().setContentView(button);
        // Half a second of clock gives frames for only part of the sweep, so the animator must
        // still be running.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(button.animator.isRunning());

        // Taking the screen through destroy must stop the animator without the test touching the
        // button.
        screen.pause().stop().destroy();
        assertFalse(button.animator.isRunning());
    }
}
