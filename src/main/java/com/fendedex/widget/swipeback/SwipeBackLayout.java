/*
 * Wraps an activity's content and slides it horizontally with the finger. A down event decides
 * whether a swipe may start: within edgeSize of the left side, or anywhere when anyWhereCan is
 * set. A move past touchSlop that is more horizontal than vertical turns on dragging. From then on
 * onInterceptTouchEvent takes the events from the children and onTouchEvent moves the content.
 */
package com.fendedex.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content and lets a rightward drag from the left edge (or from anywhere, if
 * set) slide it away: released past a third of the width it slides out and the activity finishes,
 * else it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private final int edgeSize;
    private final int touchSlop;
    private boolean anyWhereCan;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private Activity activity;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp in pixels; on a screen of density 2 the edge band is 40 px wide.
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIsAnyWhereCan(boolean anyWhereCan) {
        this.anyWhereCan = anyWhereCan;
    }

    /**
     * Moves the decor view's first child into this layout and puts this layout in its place. Call
     * it once, after the content view is set, because whatever child is present at that moment is
     * what gets wrapped.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            tracking = anyWhereCan || downX < edgeSize;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfSwiping(ev);
        }
        // Until a drag starts, events keep going to the children, so taps and vertical scrolls
        // inside the content still work.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        // Read before the switch, so the UP event that resets tracking still reports the gesture
        // as handled. Returning true for a tracked gesture keeps the following events coming here
        // when no child took the down event.
        boolean handled = tracking;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                startDragIfSwiping(ev);
                if (dragging) {
                    // Clamped at 0, so dragging back past the starting point never shifts the
                    // content to the left.
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: a width of 900 gives a threshold of 300. A release at 350 slides the
                // content to 900 and then finishes the activity; a release at 250 slides it back
                // to 0.
                if (dragging && content.getTranslationX() > getWidth() / 3f) {
                    content.animate().translationX(getWidth()).withEndAction(activity::finish);
                } else {
                    content.animate().translationX(0);
                }
                dragging = false;
                tracking = false;
                break;
        }
        return handled;
    }

    private void startDragIfSwiping(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Example: with a slop of 16, a move of dx 30 and dy 10 starts a drag, but dx 30 and dy 40
        // does not.
        if (tracking && !dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
        }
    }
}
