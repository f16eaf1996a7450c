/*
 * Plays a burst of coin images flying between two views. launchCoins adds 20 ImageViews, each with
 * a random coin drawable, and gives each a one-second cubic Bezier animation whose first control
 * point is offset at random from the start. Every frame moves the coin and fades it out. Each coin
 * removes itself when its animation ends, and the listener runs once, when the coin held in
 * lastView finishes. Detaching from the window clears animations and removes all children.
 */
package com.fendedex.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.fendedex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlowGoldView extends RelativeLayout {
    public List<Drawable> coinDrawables;
    public Random random;

    /**
     * Set on each launch, so a second burst started before the first ends replaces it.
     */
    public Listener listener;
    /**
     * Marks this view's most recently added coin; that coin's end triggers onFlowEnd.
     */
    public View lastView = null;

    public interface Listener {
        void onFlowEnd();
    }

    public FlowGoldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowGoldView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);

        initCoins();

    }

    public void startFlow(View viewStart, View viewEnd, Listener listener) {
        int[] startLocation = new int[2];
        viewStart.getLocationInWindow(startLocation);
        // Both window locations are raised by twice their view's height before they become the
        // path's start and end.
        startLocation[1] = startLocation[1] - viewStart.getHeight() * 2;
        int[] endLocation = new int[2];
        viewEnd.getLocationInWindow(endLocation);
        endLocation[1] = endLocation[1] - viewEnd.getHeight() * 2;
        launchCoins(startLocation, endLocation, listener);

    }

    public void launchCoins(int[] startLocation, int[] endLocation, Listener listener) {

        this.listener = listener;
        final int coinNumber = 20;

        for (int i = 0; i < coinNumber; i++) {

            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(coinDrawables.get(random.nextInt(coinDrawables.size())));
            addView(imageView);
            // Overwritten on every pass, so after the loop it holds the twentieth coin. A new
            // burst moves it to its own last coin.
            lastView = imageView;

            animateCoin(imageView, startLocation, endLocation);
        }
    }

    /**
     * num is not used. The result is half of each coordinate, e.g. (400, 1200) gives (200, 600);
     * integer division truncates before the float is stored.
     */
    public final PointF controlPoint(int num, int[] location) {
        PointF point = new PointF();
        point.x = location[0] / 2;
        point.y = location[1] / 2;
        return point;
    }

    public final ValueAnimator createAnimator(final View view, PointF control, int[] startLocation, int[] endLocation) {

        // The random point from animateCoin is the first control point. The second is half of the
        // start location, as computed by controlPoint.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new CurveEvaluator(control, controlPoint(2, startLocation)), new PointF(startLocation[0], startLocation[1]), new PointF(endLocation[0], endLocation[1]));
        valueAnimator.setDuration(1000);
        // The accelerate interpolator makes coins start slowly and speed up toward the end.
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        // 添加监听
        valueAnimator.addUpdateListener(new CurveUpdateLister(view));
        valueAnimator.setTarget(view);
        return valueAnimator;
    }

    public final Drawable loadDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public final void initCoins() {
        coinDrawables = new ArrayList<>();
        coinDrawables.add(loadDrawable(R.drawable.coin_1));
        coinDrawables.add(loadDrawable(R.drawable.coin_2));
        coinDrawables.add(loadDrawable(R.drawable.coin_3));
        coinDrawables.add(loadDrawable(R.drawable.coin_4));
        coinDrawables.add(loadDrawable(R.drawable.coin_5));
        coinDrawables.add(loadDrawable(R.drawable.coin_6));
        coinDrawables.add(loadDrawable(R.drawable.coin_7));
        coinDrawables.add(loadDrawable(R.drawable.coin_8));

        random = new Random();
    }

    public final void animateCoin(View view, int[] startLocation, int[] endLocation) {

        int maxWidth = 300, maxHeight = 300, minWidth = 100;
        // The horizontal offset is 100 to 399 px with a random sign; the vertical offset is 0 to
        // 299 px with a random sign. For example, nextInt giving 50 yields ±150 horizontally.
        int widthOffset = ((new Random().nextBoolean()) ? 1 : -1) * (new Random().nextInt(maxWidth) + minWidth);
        int heightOffset = ((new Random().nextBoolean()) ? 1 : -1) * (new Random().nextInt(maxHeight));
        PointF points = new PointF(startLocation[0] + widthOffset, startLocation[1] + heightOffset);

        ValueAnimator animator = createAnimator(view, points, startLocation, endLocation);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(view);
        animatorSet.playSequentially(animator);
        // The end listener removes the coin and may fire the flow-end callback.
        animatorSet.addListener(new AnimationEndListener(view));
        animatorSet.start();
    }

    public class AnimationEndListener extends AnimatorListenerAdapter {
        public View view;

        public AnimationEndListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Each coin leaves the layout as soon as its own flight ends.
            removeView(view);
            if (null != listener && lastView == view) { //  找出最后执行完成的动画，执行回调
                // Cleared before the callback, so the listener cannot fire twice for the same
                // burst.
                lastView = null;
                listener.onFlowEnd();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();


        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.clearAnimation();
        }


        // Any coins still in flight are dropped, so no end callback can find lastView among the
        // children afterwards.
        removeAllViews();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getWidth();
        getHeight();
    }

    public class CurveEvaluator implements TypeEvaluator<PointF> {

        public PointF startControl;
        public PointF endControl;

        public CurveEvaluator(PointF startControl, PointF endControl) {
            this.startControl = startControl;
            this.endControl = endControl;
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            // c is 1 - t. At t = 0 the result is startValue and at t = 1 it is endValue; at t =
            // 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
            float c = 1 - t;
            PointF pointF = new PointF();
            // 按三阶贝塞尔公式计算 X , Y 的点
            pointF.x = (float) Math.pow(c, 3) * startValue.x + (float) Math.pow(c, 2) * 3 * t * startControl.x + (float) Math.pow(t, 2) * (3 * c) * endControl.x + (float) Math.pow(t, 3) * endValue.x;
            pointF.y = (float) Math.pow(c, 3) * startValue.y + (float) Math.pow(c, 2) * 3 * t * startControl.y + 3 * c * t * t * endControl.y + (float) Math.pow(t, 3) * endValue.y;
            return pointF;
        }
    }

    public class CurveUpdateLister implements ValueAnimator.AnimatorUpdateListener {

        public View currentView;

        public CurveUpdateLister(View view) {
            this.currentView = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            // 获取当前点的实际值
            ViewCompat.setX(currentView, pointF.x);
            // Sets absolute x and y in this layout from the curve point.
            ViewCompat.setY(currentView, pointF.y);
            // 动态改变透明度
            ViewCompat.setAlpha(currentView, 1 - animation.getAnimatedFraction());
        }
    }
}
