/*
 * FrameLayout that sends every measure pass through a RatioHelper bound to this view. Both
 * constructors let the helper read this view's XML attributes after the superclass is built.
 * onMeasure measures with the specs the helper produces instead of the incoming ones, and setRatio
 * hands a ratio string straight to the helper.
 */
package com.zt.idiom.lib_basic.uikit.ratio;

import app.lib.basic.uikit.ratio.helper.RatioHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FixedRatioFrameLayout extends FrameLayout {
    @NonNull
    public final RatioHelper ratioHelper = new RatioHelper(this);

    public FixedRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ratioHelper.readAttributes(context, attrs);
    }

    public FixedRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ratioHelper.readAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper must measure first; the adjusted spec fields are read only after this call
        // has filled them from the incoming specs.
        this.ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(this.ratioHelper.adjustedWidthMeasureSpec, this.ratioHelper.adjustedHeightMeasureSpec);
    }

    /**
     * 设置该布局的长宽比。
     */
    public void setRatio(String ratio) throws IllegalArgumentException {
        this.ratioHelper.setRatio(ratio);
    }
}
