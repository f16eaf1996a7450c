/*
 * A button that sweeps a diagonal band of light across itself in a loop. onSizeChanged builds the
 * gradient shader and matrix from the first non-zero size, the animator moves the matrix on each
 * frame, and onDraw paints the band over the button with LIGHTEN blending once the animation has
 * started. The animator starts after the first layout when autoRun is set, is cancelled on detach
 * and is restarted on reattach.
 */
package com.fendedex.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class LightningButton extends AppCompatButton {

    public Paint paint;
    public Rect rect;
    public int viewWidth = 0;
    public int viewHeight = 0;
    public float translateX = 0;
    public float translateY = 0;
    public Shader shader;
    public Matrix matrix;
    /**
     * Set only by the first-layout listener; it gates both drawing the band and restarting on
     * attach.
     */
    public boolean started = false;
    public boolean autoRun = true;
    public ValueAnimator animator;

    public LightningButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        rect = new Rect();
        paint = new Paint();
        initAnimator();
    }

    public final void initAnimator() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(4000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // The band travels from -2 to +2 widths; with width 200, fraction 0 gives -400,
                // 0.5 gives 0 and 1 gives 400, while translateY runs from 0 to the height.
                translateX = 4 * viewWidth * fraction - 2 * viewWidth;
                translateY = viewHeight * fraction;
                if (matrix != null) {
                    matrix.setTranslate(translateX, translateY);
                }
                if (shader != null) {
                    shader.setLocalMatrix(matrix);
                }
                // Asks for a redraw 100 ms later instead of at once.
                postInvalidateDelayed(100);
            }
        });
        // Field initializers run before the constructor body, so autoRun is still true here when
        // called from the constructor.
        if(autoRun){
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Start the shine animation once the view has been laid out
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on first layout, so this listener starts the animator only once.
                    LightningButton.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    started = true;
                    if (animator != null) {
                        animator.start();
                    }
                }
            });
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn until the animator has started and onSizeChanged has created the
        // matrix.
        if (!started) return;
        if (matrix == null) return;
        canvas.drawRect(rect, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth may still be 0 during the first measure; onSizeChanged sets the rect again with
        // the real size.
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero size builds the shader; later size changes keep the original
        // gradient.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            // With a zero width viewWidth stays 0, so the next size change tries again.
            if (viewWidth <= 0) {
                return;
            }
            int colors[] = new int[]{
                    16777215,//#00FFFFFF
                    1946157055,//#73FFFFFF
                    16777215,//#00FFFFFF
                    -1711276033,//#99FFFFFF
                    16777215,//#00FFFFFF
            };
            float positions[] = new float[]{
                    0.2f,
                    0.35f,
                    0.5f,
                    0.7f,
                    1.0f,
            };
            // The gradient runs from the top-left to half the width at the full height, giving a
            // slanted band.
            shader = new LinearGradient(0, 0, viewWidth / 2, viewHeight,
                    colors, positions, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
            matrix = new Matrix();
            // Sets the same start position that fraction 0 gives horizontally, off to the left,
            // until the animator first moves it.
            matrix.setTranslate(-2 * viewWidth, viewHeight);
            shader.setLocalMatrix(matrix);
            rect.set(0, 0, w, h);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: the sweep that was cancelled then starts over.
        if (started) {
            animator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling stops the update listener from moving the matrix and posting redraws while
        // detached.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Only changes the field; initAnimator has already read it during construction.
     */
    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }
}
