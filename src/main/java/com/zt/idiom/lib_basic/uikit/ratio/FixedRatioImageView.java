/*
 * ImageView that routes measuring through a RatioHelper bound to this view. The helper reads the
 * XML attributes in each constructor, and setRatio passes a ratio string to it. Lint's AppCompat
 * custom-view check is suppressed, so the platform ImageView is extended directly.
 */
package com.zt.idiom.lib_basic.uikit.ratio;

import app.lib.basic.uikit.ratio.helper.RatioHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class FixedRatioImageView extends ImageView {
    @NonNull
    public final RatioHelper ratioHelper = new RatioHelper(this);

    public FixedRatioImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.ratioHelper.readAttributes(context, attrs);
    }

    public FixedRatioImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.ratioHelper.readAttributes(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Order matters: measure fills adjustedWidthMeasureSpec and adjustedHeightMeasureSpec from
        // the parent's specs, and only then does ImageView measure with those adjusted values.
        this.ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(this.ratioHelper.adjustedWidthMeasureSpec, this.ratioHelper.adjustedHeightMeasureSpec);
    }

    public void setRatio(String ratio) throws IllegalArgumentException {
        this.ratioHelper.setRatio(ratio);
    }
}
