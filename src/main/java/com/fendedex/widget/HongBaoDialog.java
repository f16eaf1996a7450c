/*
 * Shows a reward dialog with a fixed description and a get button. A tap grants gold either at
 * once or, when ads are configured and adOnGet is set, after a reward ad picked from slot5 fails
 * or closes. newInstance sets the fields, showWithAd stores an optional inline native ad config
 * and then shows, and convertContent binds the views when the dialog builds its content. Every
 * reward path ends in giveReward, which reports completion, hands the same Intent to the target
 * fragment and then to rewardListener, and dismisses. The rewarded flag makes the grant happen at
 * most once per dialog.
 */
package com.fendedex.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fendedex.App;
import com.fendedex.R;
import com.fendedex.bean.ADConfig;
import com.fendedex.utils.ADUtils;
import com.fendedex.utils.WeakHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class HongBaoDialog extends MyBaseDialog<HongBaoDialog> implements WeakHandler.IHandler {
    /**
     * Public and set by the caller; it receives the Intent carrying the "gold" extra, after the
     * target fragment has been called.
     */
    public RewardListener rewardListener;

    /**
     * Config for the native ad shown inside the dialog, stored by showWithAd; null means no inline
     * ad is loaded.
     */
    public ADConfig adConfig;
    /**
     * This dialog's own, set by newInstanceWithListener; a dialog from newInstance has none.
     */
    public AdShowLinner adShowListener;
    public TextView descText;
    public FrameLayout adContainer;
    public ScrollView adScrollView;
    /**
     * Copied from the notAsk argument; the inline ad loads only when this is true.
     */
    public boolean showAd;
    /**
     * Already doubled by newInstance when doubleReward is set, so the reward code uses it as is.
     */
    public int goldAmount;
    public int rewardType;
    public boolean doubleReward;
    /**
     * When true and App has an ad config, tapping get shows a reward ad before granting.
     */
    public boolean adOnGet;
    /**
     * Set by giveReward before any callback runs.
     */
    public boolean rewarded;

    public HongBaoDialog() {
        new WeakHandler(this);
    }

    @Override
    public void onMessage(@NotNull Message message) {

    }

    public interface RewardListener {
        void onReward(Intent data);
    }

    public interface AdShowLinner{
        void onAdShow();
    }


    /**
     * Applies the normal style, a scale animation and a transparent background, and turns off
     * dismissal by touching outside.
     */
    public static HongBaoDialog newInstance(FragmentManager manager, Integer goldAmount, boolean doubleReward, boolean notAsk, boolean adOnGet, int appearCount, int rewardType) {
        HongBaoDialog dialog = new HongBaoDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(manager);
        // For example goldAmount 50 with doubleReward true stores 100; with false it stores 50.
        dialog.goldAmount = doubleReward ? goldAmount * 2 : goldAmount;
        dialog.doubleReward = doubleReward;
        dialog.rewardType = rewardType;
        dialog.showAd = notAsk;
        dialog.adOnGet = adOnGet;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    public static HongBaoDialog newInstanceWithListener(FragmentManager manager, Integer goldAmount, boolean doubleReward, boolean notAsk, boolean adOnGet, AdShowLinner listener, int rewardType) {
        // The listener is stored before the dialog is shown, so it is in place before any ad
        // callback can fire.
        HongBaoDialog dialog = newInstance(manager, goldAmount, doubleReward, notAsk, adOnGet, 1, rewardType);
        dialog.adShowListener = listener;
        return dialog;
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_reward;
    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog) {
        adContainer = holder.getView(R.id.fl_ad_container);
        adScrollView = holder.getView(R.id.scroll_view_ad);

        descText = holder.getView(R.id.tv_desc);
        descText.setText(R.string.xinshou_hb);

        // One Intent shared by every reward path, so the target fragment and rewardListener see
        // the same object and extra.
        Intent data = new Intent();

        // The close icon is hidden, so the get button is the only way out shown.
        holder.getView(R.id.iv_close).setVisibility(View.GONE);

        // Without an ad config there is no ad step, so this indicator is hidden.
        if (!App.hasAdConfig()) {
            holder.getView(R.id.iv_can_take).setVisibility(View.GONE);
        }
        holder.getView(R.id.btn_get).setOnClickListener(v -> {
            App.reportClick(308);
            // The ad config is checked again at tap time rather than reusing the check made while
            // building the view.
            if (App.hasAdConfig() && adOnGet) {
                final ADConfig ad = App.pickRandomAd(App.mainConfig.ad.slot5);
                // No ad could be picked, so the reward is granted straight away instead of waiting
                // for ad callbacks.
                if (ad == null) {
                    giveReward(data, goldAmount, doubleReward);
                    return;
                }
                // The reward is granted once the ad fails or is closed
                App.showRewardAd(getActivity(), ad, new ADUtils.ADListener() {
                    @Override public void onAdReady2(View view) {}
                    @Override public void onAdPresent2() {}
                    @Override public void onADClick() {}
                    @Override
                    public void onAdFailed2() {
                        finishWithReward(HongBaoDialog.this, data, goldAmount, doubleReward);
                    }

                    @Override
                    public void onClose() {
                        finishWithReward(HongBaoDialog.this, data, goldAmount, doubleReward);
                    }

                    @Override
                    public void onADShow() {
                        if(adShowListener != null){
                            adShowListener.onAdShow();
                        }
                    }
                });
            } else {
                giveReward(data, goldAmount, doubleReward);
            }
        });

        // The inline ad needs all three: an app ad config, a config passed through showWithAd, and
        // showAd.
        if (App.hasAdConfig() && adConfig != null && showAd) {
            // sourceId 6 shows the scroll view and hides the frame; any other value does the
            // reverse.
            if (adConfig.sourceId == 6) {
                adScrollView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            } else {
                adScrollView.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }
            ADUtils.loadNativeExpressAd(adConfig, getActivity(), new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
                @Override
                public void onAdReady2(View adView) {
                    // Clears earlier views so a repeated ready callback does not stack ads in the
                    // container.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }

                @Override
                public void onAdFailed2() {
                }

                @Override
                public void onADClick() {
                    adScrollView.removeAllViews();
                }
                @Override public void onAdPresent2() {}
                @Override public void onADShow() {}

                @Override
                public void onClose() {
                    // Removes the ad view only if one was added.
                    if (adContainer != null && adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }
                }
            }), adContainer);
        }
    }

    /**
     * adConfig must be set before show, because convertContent reads it when the content is built.
     */
    public void showWithAd(ADConfig adConfig) {
        this.adConfig = adConfig;
        show();
    }

    public final void giveReward(Intent data, int goldAmount, boolean isDoubleReward) {
        // Once per dialog: a second tap, or a second ad's close, grants nothing more.
        if (rewarded) {
            return;
        }
        // Set before the callbacks run, so a reward path reached again during them returns at the
        // check above.
        rewarded = true;
        data.putExtra("gold", goldAmount);
        // Uses the doubled goldAmount passed in together with the doubleReward field.
        App.completeTask(goldAmount, getActivity(), App.gameLevel, rewardType ,this.doubleReward, 2);
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
        if (rewardListener != null) {
            rewardListener.onReward(data);
        }
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
        // state has been saved, as can happen when an ad closes.
        dismissAllowingStateLoss();
    }

    /**
     * Static entry point used by the ad listener; it only forwards to giveReward on the given
     * dialog.
     */
    public static void finishWithReward(HongBaoDialog hongBaoDialog, Intent data, int goldAmount, boolean isDoubleReward) {
        hongBaoDialog.giveReward(data, goldAmount, isDoubleReward);
    }

    @Override
    public void initView(@NotNull View view) {

    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }
}
