/*
 * Lays out a grid whose height is measured under the same spec as its width; drawing and layout
 * are otherwise left to GridLayout.
 */
package com.fendedex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class WordGameView extends GridLayout {


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 读取尺寸与内边距，结果未使用
        getWidth();
        getPaddingLeft();
        getPaddingRight();
        getHeight();
        getPaddingTop();
        getPaddingBottom();
    }

    /**
     * With an exact width spec of 600 px, the height also resolves to exactly 600 px, so the grid
     * is square.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度也按宽度的测量规格计算
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * This is the two-argument constructor that inflation from XML calls.
     */
    public WordGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
