/*
 * Runnable that walks a value from startValue toward endValue on its CounterView, one step per
 * tick. Each run hands the clamped current value to the view through setCurrentTextValue, advances
 * by step and re-posts itself after interval milliseconds. Once hasMoreSteps turns false it marks
 * finished and calls the optional listener. The view's updateDisplay resets step and interval on
 * every tick, so both are shared, changing state rather than fixed settings.
 */
package com.fendedex.widget.textcounter;

public class Counter implements Runnable {

    public final CounterView view;
    public CounterStatusListener statusListener;
    public long startValue;
    public long endValue;
    public long lastValue;
    public long currentValue;

    public long interval;
    public long step;
    public boolean finished;

    public Counter(CounterView view, long startValue, long endValue, long interval, long step) {
        this.view = view;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interval = interval;
        this.step = step;
        this.lastValue = startValue;
        this.currentValue = startValue;
    }

    public void setStatusListener(CounterStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public final boolean hasMoreSteps() {
        // Direction comes from start versus end. lastValue is tested, not currentValue, so the
        // tick whose value overshoots still runs once and shows endValue. With a steady 6 MB step
        // from 0 to 10 MB the runs show 0, 6 MB and 10 MB, and the fourth run finishes. When start
        // equals end this is false at once.
        return (endValue > startValue) ? lastValue < endValue : lastValue > endValue;
    }

    @Override
    public void run() {
        try {
            if (hasMoreSteps()) {
                if (endValue > startValue) {
                    long newCurrent = (currentValue <= endValue) ? currentValue : endValue;
                    view.setCurrentTextValue(newCurrent);
                    lastValue = currentValue;
                    currentValue = currentValue + step;
                } else {
                    // Descending: once currentValue has reached or passed endValue, endValue is
                    // shown instead.
                    long newCurrent = (currentValue <= endValue) ? endValue : currentValue;
                    view.setCurrentTextValue(newCurrent);
                    lastValue = currentValue;
                    currentValue = currentValue - step;
                }
                // Clears any other pending post of this counter, so only the one queued below
                // remains.
                view.removeCallbacks(Counter.this);

            } else {
                finished = true;
                if (statusListener != null) {
                    statusListener.onCountFinished();
                }
            }
            // finished is never cleared, so a finished counter stops posting itself; setStartValue
            // and setEndValue build a new Counter to count again.
            if (!finished) {
                view.postDelayed(Counter.this, interval);
            }
        } catch (Exception e) {
        }
    }

    public interface CounterStatusListener {
        void onCountFinished();
    }
}
