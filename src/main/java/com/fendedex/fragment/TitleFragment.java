/*
 * Shows the player's gold, energy and avatar in a title bar, and animates an energy icon flying to
 * another view. init registers a local broadcast receiver that refreshes the bar, and onDestroy
 * unregisters it; onResume and successful results also refresh it. playTiliAnimation has two
 * paths. When energy is below one, it opens a TiliDialog whose result returns through
 * onActivityResult with request code 10002. Otherwise it flies an image along a quadratic Bezier
 * curve and may then charge energy. The settings button and iv_take, which opens WithdrawActivity,
 * share viewClick.
 */
package com.fendedex.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.bean.BaseFragment;
import com.fendedex.utils.SoundUtil;
import com.fendedex.utils.ViewUtil;
import com.fendedex.widget.StrokeTextView;
import com.fendedex.widget.TiliDialog;
import com.zt.idiom.app.manager.UserInfoManager;
import com.zt.idiom.app.ui.SettingActivity;
import com.zt.idiom.app.ui.WithdrawActivity;
import com.zt.idiom.lib_basic.utils.SchemeUtil;

public class TitleFragment extends BaseFragment {

    @BindView(R.id.tv_tili)
    public StrokeTextView tv_tili;
    @BindView(R.id.tv_golds)
    public StrokeTextView tv_golds;
    @BindView(R.id.iv_tili)
    public ImageView iv_tili;
    @BindView(R.id.iv_all_gold)
    public View iv_all_gold;
    @BindView(R.id.iv_take)
    public View iv_take;
    @BindView(R.id.tv_header)
    public ImageView tv_header;

    public TitleFragment() {
    }

    public static TitleFragment newInstance() {
        return new TitleFragment();
    }

    /**
     * Returns the bound gold icon view, which is null until the views are bound and again after
     * they are unbound.
     */
    public View getIvAllGold() {
        return iv_all_gold;
    }

    @Override
    public void init() {
        // Without an ad config, the button that opens WithdrawActivity is hidden, so viewClick
        // then only sees iv_setting clicks.
        if(!App.hasAdConfig()) {
            iv_take.setVisibility(View.GONE);
        }

        // The receiver refreshes the bar on each "action_tili_up" local broadcast and stays
        // registered until onDestroy.
        receiver = new TiliReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_tili_up");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,filter);
    }


    /**
     * Held in a field so onDestroy can unregister the same instance that init registered.
     */
    public TiliReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public int layoutId() {
        return R.layout.title_fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled dialog or activity leaves the bar as it was.
        if (resultCode == Activity.RESULT_OK) {
            // The work is posted to the activity, so the method stops early when there is no
            // activity or it is finishing or destroyed.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            getActivity().runOnUiThread(() -> {
                // 10002 is the request code the TiliDialog gets in playTiliAnimation, so only that
                // result refreshes the numbers and plays sound 8. Every successful result,
                // including 12345 from WithdrawActivity, then goes to App.showSplashAd along with
                // its code.
                if(requestCode == 10002) {
                    refreshUserInfo();
                    SoundUtil.playSound(8, 0);
                }

                App.showSplashAd(getActivity(), requestCode, getParentFragmentManager());
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up changes made while another screen was on top.
        refreshUserInfo();
    }


    public interface DataUpdateListener {

    }

    /**
     * Refreshes the fragment held in its own field when the intent action is
     * "action_update_user_infos", and ignores every other action.
     */
    public class UpdateBroadcastReceiver extends BroadcastReceiver {

        public TitleFragment fragment;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_update_user_infos".equals(intent.getAction())) {
                fragment.refreshUserInfo();
            }
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // Skipped while the fragment is not attached, since getString and Glide.with need its
        // context; a broadcast or result arriving then changes nothing.
        if (isAdded()) {
            tv_golds.setText(UserInfoManager.getInstance().getUserGold());
            tv_tili.setText(getString(R.string.left_tili, App.energy));
            // The default avatar shows while loading, when loading fails, and when the avatar
            // value is null.
            Glide.with(getContext())
                    .load(UserInfoManager.getInstance().getUserAvatar())
                    .error(R.drawable.user_default)
                    .placeholder(R.drawable.user_default)
                    .fallback(R.drawable.user_default)
                    .into(tv_header);
        }
    }

    public void playTiliAnimation(View ivEndView, TiLiAnimatorListener animationListener) {
        if(!isAdded()) {
            return;
        }

        // With energy below one, no animation runs and the callback is never called. Instead a
        // TiliDialog opens, targeted at this fragment with code 10002 so that its result reaches
        // onActivityResult.
        if (App.energy < 1) {
            SoundUtil.playSound(1, 0);
            TiliDialog dialog = TiliDialog.newInstance(getParentFragmentManager(), App.energy, App.energyGotToday);
            dialog.setTargetFragment(TitleFragment.this, 10002);
            dialog.setWidthScale(0.9f);
            // With an ad config, a random slot4 ad is shown in the dialog; when pickRandomAd
            // returns null, the plain dialog is shown instead.
            if(App.hasAdConfig()) {
                ADConfig adConfig = App.pickRandomAd(App.mainConfig.ad.slot4);
                if(adConfig == null) {
                    dialog.show();
                    return;
                }

                dialog.showWithAd(adConfig);
            } else {
                dialog.show();
            }
            return;
        }

        int[] location = new int[2];
        int[] location2 = new int[2];

        // Both positions are window coordinates, which match the decor view that the flying image
        // is added to.
        iv_tili.getLocationInWindow(location);

        ivEndView.getLocationInWindow(location2);
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        ImageView ivFlow = new ImageView(getActivity());
        // The flying image takes the end view's size but starts at iv_tili's position.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ivEndView.getWidth(), ivEndView.getHeight());
        ivFlow.setLayoutParams(layoutParams);
        ivFlow.setBackgroundResource(R.drawable.tili);
        ((ViewGroup) (getActivity().getWindow().getDecorView())).addView(ivFlow);
        ivFlow.setX(location[0]);
        ivFlow.setY(location[1]);


        Point startPoint = new Point(location[0], location[1]);
        Point endPoint = new Point(location2[0], location2[1]);
        // The control point is half the start x and a hundredth of the start y, which bends the
        // path toward the top of the window. For a start of (400, 1000) the control point is (200,
        // 10).
        Point controllPoint = new Point(startPoint.x / 2, startPoint.y / 100);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controllPoint), startPoint, endPoint);
        // The move takes 600 ms with an accelerating interpolator, so the icon starts slowly and
        // speeds up toward the end view.
        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                ivFlow.setX(point.x);
                ivFlow.setY(point.y);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Energy is charged only when gameLevel is above 5. The pre-decrement lowers
                // App.energy first and then passes the new value to setEnergy.
                if(App.gameLevel > 5) {
                    App.setEnergy(--App.energy);
                }

                ((ViewGroup) ivFlow.getParent()).removeView(ivFlow);
                // The temporary image is removed before the caller is told, and a null listener is
                // allowed.
                if(animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        });
    }

    public interface TiLiAnimatorListener {
        void onAnimationEnd();
    }

    @OnClick({R.id.iv_setting, R.id.iv_take})
    public void viewClick(View view) {
        // ViewUtil.isFastClick adds a second rapid-click guard on top of the debouncing listener
        // that the binding installs.
        if (ViewUtil.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Both target screens receive the current game level under "currentGk".
        bundle.putInt("currentGk", App.gameLevel);
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_setting:
                SchemeUtil.start(getActivity(), SettingActivity.class, bundle);
                break;
            case R.id.iv_take:
                // Starts a config fetch with 302, then opens WithdrawActivity for a result with
                // code 12345, which onActivityResult passes to App.showSplashAd on RESULT_OK.
                App.fetchRubbishConfig(302);
                intent = new Intent(getActivity(), WithdrawActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 12345);
                break;
            default:
                // Only iv_setting and iv_take are bound to this method, so any other id means the
                // binding and this switch disagree.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    public class TiliReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUserInfo();
        }
    }

    /**
     * Computes a quadratic Bezier point, (1-t)²·start + 2t(1-t)·control + t²·end, using the
     * control point fixed at construction.
     */
    public static class BezierEvaluator implements TypeEvaluator<Point> {
        public Point controllPoint;
        public BezierEvaluator(Point controllPoint) {
            this.controllPoint = controllPoint;
        }
        @Override
        public Point evaluate(float t, Point startValue,
                              Point endValue) {

            // Take t = 0.5, start (400, 1000), control (200, 10) and end (100, 200). Then x = 100
            // + 100 + 25 = 225 and y = 250 + 5 + 50 = 305. The int cast drops any fraction.
            float leftTime = 1.0f - t;

            int x = (int)  (leftTime * leftTime * startValue.x
                    + 2 * t * leftTime * controllPoint.x
                    + t * t * endValue.x);
            int y = (int)  (leftTime * leftTime * startValue.y
                    + 2 * t * leftTime * controllPoint.y
                    + t * t * endValue.y);

            return new Point(x,y);
        }


    }
}
