/*
 * LinearLayout that hands its measure specs to a RatioHelper bound to this view and lays out with
 * the specs the helper returns. The helper reads the XML attributes in both constructors, and
 * setRatio forwards a ratio string to it.
 */
package com.zt.idiom.lib_basic.uikit.ratio;

import app.lib.basic.uikit.ratio.helper.RatioHelper;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FixedRatioLinearLayout extends LinearLayout {
    public final RatioHelper ratioHelper = new RatioHelper(this);

    public FixedRatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ratioHelper.readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FixedRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ratioHelper.readAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper is called before super.onMeasure so that the adjusted specs it exposes
        // reflect this pass, not the previous one.
        this.ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(this.ratioHelper.adjustedWidthMeasureSpec, this.ratioHelper.adjustedHeightMeasureSpec);
    }

    public void setRatio(String ratio) throws IllegalArgumentException {
        this.ratioHelper.setRatio(ratio);
    }
}
