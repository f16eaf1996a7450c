/*
 * TextView that animates a storage size by letting its Counter post itself on the view's message
 * queue. start shows the larger of the start and end values, then begins ticking. On each tick
 * Counter calls setCurrentTextValue, which runs updateDisplay. updateDisplay picks the unit,
 * formatter, step and delay from the value's size and renders the text. The Counter is rebuilt
 * whenever the start or end value changes, so configuration must be done before start.
 */
package com.fendedex.widget.textcounter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fendedex.R;
import com.fendedex.bean.StorageSize;
import com.fendedex.utils.StorageUtil;
import com.fendedex.widget.textcounter.formatters.DecimalFormatter;

/**
 * 自定义的艺术字 变化
 */
public class CounterView extends AppCompatTextView {

    public Formatter formatter;
    public String prefix, suffix;
    public Counter counter;
    public long interval;// 执行时间间隔
    public long startValue;// 起始值
    public long endValue;//结束值
    public String displayText;//显示文本

    /**
     * Initial step handed to each new Counter; start replaces it through updateDisplay before the
     * first tick.
     */
    public long unitScale = 1024 * 1024;// 1 MB
    /**
     * Only consulted for MB-sized values; superSlowMode takes precedence when both are set.
     */
    public boolean slowMode;
    public boolean superSlowMode;

    public boolean autoStart;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    /**
     * Without attributes, every setting gets an explicit default. With attributes, only prefix,
     * suffix and text are read.
     */
    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            prefix = "";
            suffix = "";
            displayText = "";
            interval = 5;
            unitScale = 1024 * 1024;
            startValue = 0;
            endValue = 0;
            autoStart = false;
            counter = new Counter(this, startValue, endValue, interval, unitScale);
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CounterView, defStyleAttr, defStyleRes);
        try {
            // prefix text
            CharSequence charSequence = a.getText(R.styleable.CounterView_counter_prefix);
            if (charSequence != null) {
                prefix = charSequence.toString();
            } else {
                prefix = "";
            }

            // suffix text
            charSequence = a.getText(R.styleable.CounterView_counter_suffix);
            if (charSequence != null) {
                suffix = charSequence.toString();
            } else {
                suffix = "";
            }
            // display text
            charSequence = a.getText(R.styleable.CounterView_counter_text);
            if (charSequence != null) {
                displayText = charSequence.toString();
            } else {
                displayText = "";
            }

            // counter type
            int counterType = a.getInteger(R.styleable.CounterView_counter_type, 0);
            CounterType type;
            switch (counterType) {
                case 2:
                    type = CounterType.BOTH;
                    break;
                case 1:
                    type = CounterType.DECIMAL;
                    break;
                default:
                    type = CounterType.NUMBER;
            }

        } finally {
            a.recycle();
        }

        // In this branch interval, startValue and endValue keep Java's zero defaults, so this
        // Counter starts with a zero delay and equal ends until the setters replace it.
        counter = new Counter(this, startValue, endValue, interval, unitScale);
    }

    public void start() {
        // Drops a pending tick of the current counter so a second start does not run two chains.
        removeCallbacks(counter);
        // Called before posting so step, interval and formatter already match the value's unit
        // when the first tick runs.
        updateDisplay(Math.max(startValue, endValue));//数据显示
        post(counter);
    }

    /**
     * Recomputes unit-dependent settings on every call, including every tick. Units other than GB
     * and MB keep a 1 MB step and leave interval at whatever it was last set to.
     */
    public void updateDisplay(long value) {
        //GB MB KB B
        StorageSize storageSize = StorageUtil.convertStorage(value);
        //取整数
        formatter = new DecimalFormatter("##0");
        final long INT_MB = 1024 * 1024;
        long size = INT_MB;
        if (storageSize.suffix.equalsIgnoreCase("GB")) {
            interval = 10;
            formatter = new DecimalFormatter("##0.0#");
            // The step is random between 20 and 40 MB; for example, Math.random() of 0.5 gives (20
            // + 10) × 1048576 = 31457280.
            size = (long) ((20 + Math.random() * 20) * INT_MB);
        }

        if (storageSize.suffix.equalsIgnoreCase("MB")) {
            interval = 50;
            // The base MB step is random in [0, 15 MB). Super slow narrows it to [0, 2 MB), slow
            // keeps it, and normal mode shifts it to [5 MB, 20 MB).
            size = (long) (Math.random() * INT_MB * 15);
            if (superSlowMode) {
                interval = 100;
                size = (long) (Math.random() * INT_MB * 2);
                formatter = new DecimalFormatter("##0.#");
            } else if (slowMode) {
                interval = 80;
            } else {
                size = size + 5 * INT_MB;
            }
        }

        //后缀随单位变化
        suffix = storageSize.suffix;
        counter.setStep(size);
        counter.setInterval(interval);
        // Only displayText is updated here; setCurrentTextValue is what pushes it into the
        // TextView.
        displayText = formatter.format(prefix, suffix, storageSize.value);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoStart must be set before the view is attached, or start has to be called by hand.
        if (autoStart) {
            start();
        }
    }

    /**
     * 设置是否自动开始
     *
     * @param autoStart
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * 设置计数器监听器
     *
     * @param statusListener
     */
    public void setCounterListener(Counter.CounterStatusListener statusListener) {
        // Attaches to the current Counter only; setStartValue and setEndValue create a new one
        // without the listener, so call this after them.
        counter.setStatusListener(statusListener);

    }

    /**
     * Set the text with the current value(Used internally)
     *
     * @param newTextValue the current value
     */
    public void setCurrentTextValue(long newTextValue) {
        updateDisplay(newTextValue);
        setText(displayText);
    }

    /**
     * 设置最终值
     *
     * @param endValue
     */
    public void setEndValue(final long endValue) {
        this.endValue = endValue;
        // The new Counter starts with a 1 MB step; a tick of the old counter that is still pending
        // keeps running on its own.
        this.counter = new Counter(this, this.startValue, endValue, this.interval, unitScale);
    }

    /**
     * Set the text Formatter
     * 设置文本格式
     *
     * @param formatter
     */
    public void setFormatter(Formatter formatter) {
        // updateDisplay assigns a new formatter on every call, so this one is replaced at start or
        // at the next tick.
        this.formatter = formatter;
    }

    /**
     * Set the interval of the counter
     * 设置时间间隔
     *
     * @param interval milliseconds
     */
    public void setInterval(final long interval) {
        this.interval = interval;
    }


    /**
     * Set currency symbol or prefix
     *
     * @param prefix currency symbol of what every you want to show
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSlowMode(boolean slowMode) {
        this.slowMode = slowMode;
    }

    /**
     * Set the initial value
     *
     * @param startValue initial value
     */
    public void setStartValue(final long startValue) {
        this.startValue = startValue;
        // Same rebuild as setEndValue: the listener and counting progress are not carried over.
        this.counter = new Counter(this, startValue, this.endValue, this.interval, unitScale);
    }

    /**
     * Set currency suffix
     *
     * @param suffix currency suffix of what every you want to show
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuperSlowMode(boolean superSlowMode) {
        this.superSlowMode = superSlowMode;
    }
}
