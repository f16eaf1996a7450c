/*
 * A text view that draws its text twice in onDraw to give it an outline. The first pass uses
 * strokeColor with a fake-bold fill-and-stroke of strokeWidth, and the second uses fillColor as a
 * plain fill on top. The constructor reads the colours, width and gravity from the StrokeTextView
 * styleable. drawAligned places both passes at a fixed baseline, taken from the font's top metric,
 * and at an x chosen by gravity. Both passes share and change the TextView's own paint. onMeasure
 * widens the view so the text plus a stroke on each side fits.
 */
package com.fendedex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fendedex.R;

public class StrokeTextView extends AppCompatTextView {
    public TextPaint textPaint;// 画笔
    public int strokeColor;// 描边颜色
    public int fillColor;// 填充颜色
    public int strokeWidth = 2;
    public int baseline = 0;
    public TextGravity gravity = TextGravity.Left;

    public enum TextGravity {
        Left,
        Center,
        Right,
    }

    /** 设置画笔的颜色 */
    private void setPaintColor(int color) {
        textPaint.setColor(color);
    }

    public final void drawAligned(Canvas canvas) {
        int x = strokeWidth;
        String text = getText().toString();

        textPaint.setTextAlign(Paint.Align.LEFT);

        switch (gravity) {
            case Center:
                // With width 200 and strokeWidth 6, Left draws from x 6, Center draws centred on
                // 100, and Right ends at 194. This keeps the outline inside the view on the edge
                // sides.
                x = getWidth() / 2;

                textPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case Right:
                x = getWidth() - strokeWidth;

                textPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }

        // super.onDraw is never called, so only this single unwrapped run of text is drawn, at y
        // baseline, with no padding applied.
        canvas.drawText(text, x, baseline, textPaint);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }


    public final void initAttributes(Context context, AttributeSet attrs,
                                int defStyle) {

        textPaint = getPaint();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        fillColor = a.getColor(R.styleable.StrokeTextView_stroke_fill_color, 0xFFFFFF);
        strokeColor = a.getColor(R.styleable.StrokeTextView_stroke_line_color, 0xFFFFFF);
        strokeWidth = (6);
        strokeWidth = (int) a.getDimension(R.styleable.StrokeTextView_stroke_line_width, 6);
        // The attribute index wraps modulo the three values: 0 is Left, 1 is Center, 2 is Right,
        // and 4 is Center again.
        gravity = TextGravity.values()[a.getInt(R.styleable.StrokeTextView_stroke_text_gravity, 0) % TextGravity.values().length];
        a.recycle();

        textPaint.setTextAlign(Paint.Align.CENTER);

        // The font's top is negative, above the baseline. With top -30 the baseline is 30, so the
        // tallest glyphs start at y 0.
        baseline = (int) (-textPaint.getFontMetrics().top);
    }

    @Override
    public void onDraw(Canvas canvas) {
        setPaintColor(strokeColor);

        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setFakeBoldText(true);
        drawAligned(canvas);

        setPaintColor(fillColor);
        textPaint.setStrokeWidth(0);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(false);
        drawAligned(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获得文本显示的最大宽度
        String text = getText().toString();
        int textWidth = (int) textPaint.measureText(text);
        int desired = getPaddingLeft() + getPaddingRight() + textWidth
                + strokeWidth * 2;
        // The width is never narrower than super measured. With padding 10 and 10, text 80 and
        // stroke 6, the desired width is 112. The height is kept as super measured it.
        desired = Math.max(desired, getMeasuredWidth());
        setMeasuredDimension(desired, getMeasuredHeight());
    }
}
