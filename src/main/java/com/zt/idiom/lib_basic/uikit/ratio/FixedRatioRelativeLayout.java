/*
 * RelativeLayout that lets a RatioHelper bound to this view rewrite each pair of measure specs
 * before RelativeLayout measures. The helper reads the XML attributes at construction, and
 * setRatio forwards a ratio string to it.
 */
package com.zt.idiom.lib_basic.uikit.ratio;

import app.lib.basic.uikit.ratio.helper.RatioHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FixedRatioRelativeLayout extends RelativeLayout {
    public final RatioHelper ratioHelper = new RatioHelper(this);

    public FixedRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ratioHelper.readAttributes(context, attrs);
    }

    public FixedRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ratioHelper.readAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper runs first, so its adjusted specs reflect this measure pass.
        this.ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(this.ratioHelper.adjustedWidthMeasureSpec, this.ratioHelper.adjustedHeightMeasureSpec);
    }

    public void setRatio(String ratio) throws IllegalArgumentException {
        this.ratioHelper.setRatio(ratio);
    }
}
