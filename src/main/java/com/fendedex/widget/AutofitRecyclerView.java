/*
 * A RecyclerView whose grid column count follows its width. A column width, read from
 * android:columnWidth or set later, divides the measured width in onMeasure to give the span
 * count. The inner layout manager then pads left and right equally so the columns sit centred.
 * Without a positive column width it stays a one-column grid.
 */
package com.fendedex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
    public GridLayoutManager layoutManager;
    public int columnWidth = -1;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);

    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = new int[]{
                    android.R.attr.columnWidth
            };

            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // -1 when the attribute is absent, which turns off the width-based span count in
            // onMeasure.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        layoutManager = new CenteredGridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    public void resetLayoutManager(){
        removeAllViews();
        // Children are dropped and a fresh one-span manager is installed; the real span count
        // comes back on the next measure pass if columnWidth is positive.
        layoutManager = new CenteredGridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    public int getColumnCount() {
        return layoutManager.getSpanCount();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0) {
            // Example: width 1080 and column 300 give 3 spans; width 200 gives 0, clamped to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * No relayout is requested here; the new width takes effect at the next measure.
     */
    public void setColumnWidth(int newColumnWidth) {
        columnWidth = newColumnWidth;
    }

    public class CenteredGridLayoutManager extends GridLayoutManager {

        public CenteredGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public int getPaddingLeft() {
            int gridWidth = columnWidth * getSpanCount();
            int measuredWidth = AutofitRecyclerView.this.getMeasuredWidth();

            if (columnWidth > 0 && gridWidth < measuredWidth) {
                // Shares the spare width so each side gets an equal gap. Example: measured 1080,
                // column 300, 3 spans: grid 900, so 1080/4 - 900/4 = 270 - 225 = 45 px.
                return Math.round((measuredWidth / (getSpanCount() + 1f)) - (gridWidth / (getSpanCount() + 1f)));
            } else {
                return super.getPaddingLeft();
            }
        }

        @Override
        public int getPaddingRight() {
            // Right padding mirrors left, which keeps the grid centred.
            return getPaddingLeft();
        }
    }
}
