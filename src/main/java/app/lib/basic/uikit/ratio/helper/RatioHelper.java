package app.lib.basic.uikit.ratio.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zt.idiom.library.R;

/**
 * Keeps a view at a width:height ratio (attribute "ratio", e.g. "16:9"): the known side sets the
 * other. With no ratio the measure specs pass through unchanged.
 */
public class RatioHelper {

    public int adjustedWidthMeasureSpec;
    public int adjustedHeightMeasureSpec;

    private final View view;
    private float ratio;

    public RatioHelper(View view) {
        this.view = view;
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioHelper);
        String value = a.getString(R.styleable.RatioHelper_ratio);
        a.recycle();
        if (value != null) {
            setRatio(value);
        }
    }

    public void setRatio(String ratio) throws IllegalArgumentException {
        String[] parts = ratio.split(":");
        float width, height;
        try {
            width = Float.parseFloat(parts[0]);
            height = Float.parseFloat(parts[1]);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("ratio must be width:height, not " + ratio);
        }
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("ratio must be width:height, not " + ratio);
        }
        this.ratio = width / height;
        view.requestLayout();
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        adjustedWidthMeasureSpec = widthMeasureSpec;
        adjustedHeightMeasureSpec = heightMeasureSpec;
        if (ratio <= 0) return;
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int height = Math.round(View.MeasureSpec.getSize(widthMeasureSpec) / ratio);
            adjustedHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            int width = Math.round(View.MeasureSpec.getSize(heightMeasureSpec) * ratio);
            adjustedWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
    }
}
