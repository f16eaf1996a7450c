/*
 * Draws the current value as "progress/max" text on top of the bar, for example "3/10", after the
 * normal ProgressBar drawing.
 */
package com.fendedex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class InnerProgressBar extends ProgressBar {

    public Paint textPaint;
    public Rect textBounds;
    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取当前进度值
        String progressText = getProgress() + "/" + getMax();

        // 设置要绘制的文本的边界
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // Adding half the text height to the middle puts the baseline so the text sits vertically
        // centred.
        canvas.drawText(progressText, getWidth() / 2, getHeight() / 2 + textBounds.height() / 2, textPaint);
    }

    public InnerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
