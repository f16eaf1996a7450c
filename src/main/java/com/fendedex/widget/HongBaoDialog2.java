/*
 * Shows a gold count and its money value with close and get buttons, plus the same optional inline
 * native ad as HongBaoDialog. The factories store gold and showAd, showWithAd stores the ad config
 * before show, and convertContent fills the texts and wires the buttons. Get calls rewardListener
 * and then dismisses; close only dismisses.
 */
package com.fendedex.widget;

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

public class HongBaoDialog2 extends MyBaseDialog<HongBaoDialog2> implements WeakHandler.IHandler {
    /**
     * Set through setRewardListener or directly; null means get only dismisses.
     */
    public RewardListener rewardListener;

    public ADConfig adConfig;
    public TextView goldText;
    public TextView moneyText;
    public FrameLayout adContainer;
    public ScrollView adScrollView;
    public boolean showAd;

    /**
     * Read by convertContent for both texts, so it must be set before the dialog is shown.
     */
    public int gold;

    @Override
    public void onMessage(@NotNull Message msg) {

    }
    public interface RewardListener {
        void onReward(int gold);
    }
    public interface AdShowLinner{

    }

    public HongBaoDialog2() {
        new WeakHandler(this);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_hb_tixian;
    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog) {
        adContainer = holder.getView(R.id.fl_ad_container);
        adScrollView = holder.getView(R.id.scroll_view_ad);

        goldText = holder.getView(R.id.tv_gold);
        moneyText = holder.getView(R.id.tv_gold_2_money);

        goldText.setText(App.getInstance().getString(R.string.gold_count, gold));
        // Dividing by 10000D gives a double, for example 25000 gold formats as 2.5 instead of
        // being cut to 2 by integer division.
        moneyText.setText(App.getInstance().getString(R.string.tv_gold_2_money, gold, gold / 10000D));

        // Closing dismisses without calling rewardListener.
        holder.getView(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());

        holder.getView(R.id.btn_get).setOnClickListener(v -> {
            if (rewardListener != null) {
                // The listener is passed App.gameLevel.
                rewardListener.onReward(App.gameLevel);
            }
            dismissAllowingStateLoss();
        });


        // The same three conditions as in HongBaoDialog decide whether the inline ad loads.
        if (App.hasAdConfig() && adConfig != null && showAd) {
            // sourceId 6 makes the scroll view visible; any other value makes the frame container
            // visible.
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
                    // Clears the container first so a second ready callback does not add a second
                    // ad view.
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
                    // Removes the ad view only when one is present.
                    if (adContainer != null && adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }
                }
            }), adContainer);
        }
    }

    @Override
    public void initView(@NotNull View view) {

    }

    /**
     * Stores the config first, because convertContent reads it when the content is built.
     */
    public void showWithAd(ADConfig adConfig) {
        this.adConfig = adConfig;
        show();
    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }


    /**
     * Delegates to newInstance with appearCount 1.
     */
    public static HongBaoDialog2 newInstanceWithListener(FragmentManager manager, Integer gold, boolean notAsk, boolean doubleReward, AdShowLinner listener) {
        return newInstance(manager, gold, notAsk, doubleReward, 1);
    }

    /**
     * Stores gold as given, and the notAsk argument becomes showAd, enabling the inline ad.
     */
    public static HongBaoDialog2 newInstance(FragmentManager manager, Integer gold, boolean notAsk, boolean doubleReward, int appearCount) {
        HongBaoDialog2 dialog = new HongBaoDialog2();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(manager);
        dialog.gold = gold;
        dialog.showAd = notAsk;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

}
