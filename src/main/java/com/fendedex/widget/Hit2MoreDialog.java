/*
 * A full-screen dialog with a spinning light image, a single button that closes it, and an
 * optional native ad. newInstance sets whether ads may show, and showWithAd stores the ad config
 * before show. convertContent binds the layout and loads the ad only when App has ad config, a
 * config was given and canShowAd is true. It grants nothing and sends no result to any fragment.
 */
package com.fendedex.widget;

import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.WeakHandler;
import com.zt.idiom.app.manager.UserInfoManager;

import ad.display.AdListenerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class Hit2MoreDialog extends MyBaseDialog<Hit2MoreDialog> implements WeakHandler.IHandler {

    public Hit2MoreDialog() {
        new WeakHandler(this);
    }

    public static void applyFullScreenFlags(Window window) {


        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );

    }

    /**
     * Sets style, outside-touch cancelling off, scale animation and a transparent background. The
     * caller then shows the dialog, with showWithAd if an ad is wanted.
     */
    public static Hit2MoreDialog newInstance(FragmentManager fragmentManager, boolean canShowAd) {
        Hit2MoreDialog dialog = new Hit2MoreDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(fragmentManager);
        dialog.canShowAd = canShowAd;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);

        return dialog;
    }

    public ImageView lightImage;

    public FrameLayout adContainer;
    public ScrollView adScrollView;
    public ADConfig adConfig;
    public boolean canShowAd;

    @Override
    public void initView(@NotNull View view) {

    }

    /**
     * Store the config before show, because convertContent reads it when binding.
     */
    public void showWithAd(ADConfig config) {
        this.adConfig = config;
        show();
    }

    @Override
    public void onMessage(Message msg) {
    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_hit_2_more;
    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog) {
        int currentGold = App.parseIntSafe(UserInfoManager.getInstance().getUserGold());

        // Once shown, the window takes focus again and goes full screen.
        Window window = getDialog().getWindow();
        getDialog().setOnShowListener(dialogInterface -> {
            // Once shown, the window takes focus again and goes full screen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            applyFullScreenFlags(window);
        });

        adContainer = holder.getView(R.id.fl_ad_container);
        adScrollView = holder.getView(R.id.scroll_view_ad);

        lightImage = holder.getView(R.id.iv_guang);
        lightImage.setPivotX(lightImage.getWidth() / 2);
        lightImage.setPivotY(lightImage.getHeight() / 2);
        // Rotates around the image centre one full turn every 2 seconds, linearly and without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        lightImage.startAnimation(rotateAnimation);

        holder.getView(R.id.btn_get_more).setOnClickListener(v -> {
            // The only button just closes the dialog; state loss is allowed so this works after
            // the host has saved its state.
            dismissAllowingStateLoss();
        });

        // A null adConfig or a false canShowAd skips the ad entirely and leaves both containers as
        // the layout defines them.
        if (App.hasAdConfig() && adConfig != null  && canShowAd) {
            // sourceId 6 shows the scroll view and hides the frame; other sources do the reverse.
            // The ad is still loaded into adContainer either way.
            if (adConfig.sourceId == 6) {
                adScrollView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            } else {
                adScrollView.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }
            ADUtils.SXXLNativeExpressADListener adl = new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
                @Override
                public void onAdReady2(@NotNull View adView) {


                    // Replaces any earlier ad view, so only one is shown.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }

                @Override
                public void onAdPresent2() {
                    AdListenerKt.onAdPresent2(this);
                }

                @Override
                public void onAdFailed2() {
                }

                @Override
                public void onADClick() {
                    // Clicking clears the scroll view, not the frame holding the ad.
                    adScrollView.removeAllViews();
                }

                @Override
                public void onADShow() {
                    AdListenerKt.onADShow(this);
                }

                @Override
                public void onClose() {
                    if (adContainer != null && adContainer.getChildCount() > 0) {
                        // Removes the ad view on close so the frame is left empty.
                        adContainer.removeAllViews();
                    }
                }
            });
            ADUtils.loadNativeExpressAd(adConfig, getActivity(), adl, adContainer);
        }

    }


}
