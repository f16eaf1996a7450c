/*
 * A text view sized and drawn to the tight pixel bounds of its glyphs, without font ascent,
 * descent or padding. measureTextBounds fills textBounds from a separate Paint set to the view's
 * text size. onMeasure sizes the view from those bounds, and onDraw measures again and shifts the
 * text so its top-left pixel lands at (0,0).
 */
package com.fendedex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class TextViewWithoutPadding extends AppCompatTextView {


    public Rect textBounds;
    public Paint textPaint;

    public TextViewWithoutPadding(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.textBounds = new Rect();
        this.textPaint = new Paint();
    }

    /**
     * 我们需要通过测量来告诉它新的大小（Left,Top,Right,Bottom）
     * textBounds包含了文本占据的实际区域。对其来说，Top是底部上方的一个像素点。 例如，Left=0, Right=31, Top=-15, Bottom=2
     */
    public final String measureTextBounds() {
        String text = getText().toString();
        int length = text.length();
        textPaint.setTextSize(this.getTextSize());
        textPaint.getTextBounds(text, 0, length, this.textBounds);

        // Empty text makes the bounds zero wide, so the measured width becomes 1.
        if (length == 0)
            textBounds.right = textBounds.left;

        return text;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        String text = measureTextBounds();
        // With bounds Left 0, Top -15 and Bottom 2, the offset gives top 0 and bottom 17, so the
        // baseline is drawn at y 17 - 2 = 15.
        int bottom = this.textBounds.bottom;
        int left = this.textBounds.left;

        // 偏移textBounds，使其左上角位置坐标为（0,0）
        this.textBounds.offset(-left, -this.textBounds.top);

        // Only text size, colour and anti-aliasing are set on this separate paint, so other
        // styling of the view's own paint is not used here.
        textPaint.setAntiAlias(true);
        textPaint.setColor(this.getCurrentTextColor());

        // 将原本实际Top那个像素点位置调整至底部，使得其位置坐标归0
        canvas.drawText(text, -left, this.textBounds.bottom - bottom, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureTextBounds();

        // Width and height are inclusive pixel spans. Right 31 minus Left 0 gives 32 wide, and Top
        // -15 gives 16 high, from the top pixel down to the baseline.
        this.setMeasuredDimension(textBounds.width() + 1, -textBounds.top + 1);
    }
}
