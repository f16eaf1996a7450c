// Stand-in for WaveView (com.gelitenight.waveview, not served): water with two sine waves, filled to a level.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean showWave;
    private float waterLevelRatio = 0.5f;
    private float amplitudeRatio = 0.05f;
    private float waveShiftRatio;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWaveColor(0x2800FF00, 0x3C00FF00);
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        behindPaint.setColor(behindWaveColor);
        frontPaint.setColor(frontWaveColor);
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    /** Share of the height the water fills. */
    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    /** Wave height as a share of the view's height. */
    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /** Horizontal shift of the waves as a share of one wave length (the width). */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showWave || getWidth() == 0) {
            return;
        }
        drawWave(canvas, behindPaint, waveShiftRatio + 0.25f);
        drawWave(canvas, frontPaint, waveShiftRatio);
    }

    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int width = getWidth();
        int height = getHeight();
        float level = height * (1f - waterLevelRatio);
        float amplitude = height * amplitudeRatio;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * ((float) x / width + shift)));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
