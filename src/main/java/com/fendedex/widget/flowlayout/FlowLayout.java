/*
 * onMeasure and onLayout both call placeRows, which walks the children in order and starts a new
 * row when the next child would cross the right padding. When the limit is on, placeRows stops
 * adding height after LIMIT_ROWS rows, and onLayout gives the remaining children an empty frame.
 * overflow is recomputed on every pass, so isOverflow reflects the most recent measure or layout.
 */
package com.fendedex.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping into rows. While the limit is on, only the first
 * LIMIT_ROWS rows show and isOverflow tells whether more would follow.
 */
public class FlowLayout extends ViewGroup {

    public static final int LIMIT_ROWS = 2;

    private boolean limit = true;
    private boolean overflow;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
        requestLayout();
    }

    public boolean isOverflow() {
        return overflow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs, without subtracting their margins.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width comes straight from the spec. resolveSize caps the computed height under an
        // AT_MOST spec and replaces it under an EXACTLY spec.
        setMeasuredDimension(width, resolveSize(placeRows(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeRows(r - l, true);
    }

    /** Walks the children row by row, laying them out if asked; returns the height used. */
    private int placeRows(int width, boolean layout) {
        // Example: width 300, no padding, five children each 120 wide. Children 1 and 2 end at
        // 240. Child 3 would reach 360, so it starts row 2. Child 5 starts row 3, which sets
        // overflow when the limit is on.
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, rows = 1;
        overflow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x check stops a child wider than the whole row from opening an empty row; the
            // child stays at the start of the current row instead.
            if (x + w > right && x > getPaddingLeft()) {
                rows++;
                // Once set, overflow stays true for every later child in this pass.
                overflow |= limit && rows > LIMIT_ROWS;
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout) {
                if (overflow) {
                    child.layout(0, 0, 0, 0);
                } else {
                    child.layout(x + lp.leftMargin, y + lp.topMargin, x + w - lp.rightMargin, y + h - lp.bottomMargin);
                }
            }
            // Overflowed children add no height, so the returned height covers only the rows that
            // are shown.
            if (!overflow) {
                rowHeight = Math.max(rowHeight, h);
            }
            x += w;
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Children must hold MarginLayoutParams because placeRows casts to that type; other params
        // are converted through generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
