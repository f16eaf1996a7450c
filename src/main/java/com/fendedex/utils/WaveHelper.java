/*
 * Animates a WaveView by driving three of its float properties by name through ObjectAnimator. The
 * animators are grouped in one AnimatorSet built by the constructor. start shows the wave and runs
 * them together, and stop ends the set. Each property name must match a public setter on WaveView,
 * or the animator cannot drive it.
 */
package com.fendedex.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {

    public WaveView waveView;
    public AnimatorSet animatorSet;

    public WaveHelper(WaveView waveView) {
        this.waveView = waveView;
        setupAnimators();
    }

    /**
     * end() rather than cancel() moves the animators to their end values. The set is kept and can
     * be started again.
     */
    public void stop() {
        if (animatorSet != null) {
            animatorSet.end();
        }
    }

    public final void setupAnimators() {
        List<Animator> animatorList = new ArrayList<>();
        // Shifts the wave from 0 to 1 every second at a constant rate, repeating forever.
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
                waveView, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(waveShiftAnim);


        // Raises the water level once, from 0 to 0.5 over 8 seconds, slowing down near the end. It
        // does not repeat.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
                waveView, "waterLevelRatio", 0f, 0.5f);
        waterLevelAnim.setDuration(8000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animatorList.add(waterLevelAnim);

        // Swings the amplitude from 0.0001 to 0.05 and back, taking 4 seconds each way, forever.
        ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
                waveView, "amplitudeRatio", 0.0001f, 0.05f);
        amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
        amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
        amplitudeAnim.setDuration(4000);
        amplitudeAnim.setInterpolator(new LinearInterpolator());
        animatorList.add(amplitudeAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
    }


    public void start() {
        // Shows the wave before the animators begin.
        waveView.setShowWave(true);
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

}
