/*
 * A full-screen reward dialog that shows the coins just earned and the user's balance, with
 * buttons to collect the amount or try for double, and an optional native ad. newInstance fills
 * the fields, and showWithAd stores the ad config before show. convertContent binds the layout:
 * texts, a spinning light, button handlers and optional ad loading. Both buttons end in giveGold,
 * which grants at most once per dialog, reports the task to App, passes the amount to the target
 * fragment and dismisses. The double button goes through a rewarded ad when ads are configured and
 * allowed. It grants double directly when no ad slot is picked, when the ad fails, or when ads are
 * off.
 */
package com.fendedex.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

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

public class GoldDialog extends MyBaseDialog<GoldDialog> implements WeakHandler.IHandler {

    public GoldDialog() {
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
     * The fields set here are read in convertContent when the layout is bound, so the caller shows
     * the dialog afterwards. Touches outside do not cancel it.
     */
    public static GoldDialog newInstance(FragmentManager fragmentManager, int ignore, int source, String gold, boolean hasDoubleButton, boolean showAd, boolean canWatchAd) {
        GoldDialog dialog = new GoldDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(fragmentManager);
        // An empty or null string becomes 0; anything else goes through App.parseIntSafe.
        dialog.gold = TextUtils.isEmpty(gold) ? 0 : App.parseIntSafe(gold);
        dialog.hasDoubleButton = hasDoubleButton;
        dialog.source = source;
        dialog.showAd = showAd;
        dialog.canWatchAd = canWatchAd;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);

        return dialog;
    }

    public int gold;
    public ImageView lightImage;

    public boolean hasDoubleButton;
    public FrameLayout adContainer;
    public ScrollView adScrollView;
    public int source;
    public ADConfig adConfig;
    public boolean showAd;
    public boolean canWatchAd;
    public boolean rewarded;

    @Override
    public void initView(@NotNull View view) {

    }

    /**
     * The config must be stored before show, because convertContent reads it. A plain show leaves
     * adConfig null and no ad loads.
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
        return R.layout.activity_dialog_gold;
    }

    @Override
    public void convertContent(@NotNull ViewHolder holder, @NotNull BaseLDialog<?> dialog) {
        // Once shown, the window takes focus again and goes full screen.
        Window window = getDialog().getWindow();
        getDialog().setOnShowListener(dialogInterface -> {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            applyFullScreenFlags(window);
        });

        int currentGold = App.parseIntSafe(UserInfoManager.getInstance().getUserGold());
        // Without ad config only the balance is formatted. With it, the balance is also converted
        // at 10000 coins per unit, e.g. 25000 gives 2.5.
        if (!App.hasAdConfig()) {
            TextView tvMoney = holder.getView(R.id.tv_money);
            String mText = App.getInstance().getString(R.string.coin_2_money_desc2, currentGold);
            tvMoney.setText(Html.fromHtml(mText));
        } else {
            TextView tvMoney = holder.getView(R.id.tv_money);
            String mText = App.getInstance().getString(R.string.coin_2_money_desc, currentGold, currentGold / 10000.0);
            tvMoney.setText(Html.fromHtml(mText));
        }
        TextView tvCount = holder.getView(R.id.iv_count);
        String cText = App.getInstance().getString(R.string.coin_2_count_desc, gold);
        tvCount.setText(Html.fromHtml(cText));

        if (hasDoubleButton) {
            TextView tvBei = holder.getView(R.id.tv_bei_desc);
            // The multiplier 2 shown here matches the doubled factor in giveGold.
            String bText = App.getInstance().getString(R.string.button_desc, 2);
            tvBei.setText(Html.fromHtml(bText));
        } else {
            View viewGetMore = holder.getView(R.id.btn_get_more);
            viewGetMore.setVisibility(View.GONE);
        }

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

        // One Intent is shared by both buttons; giveGold writes the gold extra into it.
        final Intent intent = new Intent();
        holder.getView(R.id.fl_btn_get_gold).setOnClickListener(v -> {
            giveGold(intent, gold, false);
        });
        holder.getView(R.id.btn_get_more).setOnClickListener((v) -> {
            // The rewarded-ad path runs only when App has ad config and the caller allowed
            // watching; otherwise the double is granted at once.
            if (App.hasAdConfig() && canWatchAd) {
                App.fetchRubbishConfig(305);
                // A random pick from slot5. Null means no ad is available, so the user still gets
                // double.
                ADConfig adRSlot = App.pickRandomAd(App.mainConfig.ad.slot5);
                if (adRSlot == null) {
                    giveGold(intent, gold, true);
                } else {
                    App.showRewardAd(GoldDialog.this.getActivity(), adRSlot, new ADUtils.ADListener() {
                        @Override
                        public void onAdReady2(@NotNull View adView) {
                            AdListenerKt.onAdReady2(this, adView);
                        }

                        @Override
                        public void onAdPresent2() {
                            AdListenerKt.onAdPresent2(this);
                        }

                        @Override
                        public void onAdFailed2() {
                            // Failure grants double as well. If close also fires, the rewarded
                            // flag blocks a second grant.
                            giveGold(intent, gold, true);
                        }


                        @Override
                        public void onADClick() {
                            AdListenerKt.onADClick(this);
                        }

                        @Override
                        public void onADShow() {
                            AdListenerKt.onADShow(this);
                        }

                        @Override
                        public void onClose() {
                            // Closing the rewarded ad is the point where the double reward is
                            // granted.
                            giveGold(intent, gold, true);
                        }
                    });
                }
            } else
                giveGold(intent, gold, true);
        });

        if (App.hasAdConfig() && adConfig != null && showAd) {
            // sourceId 6 shows the scroll view and hides the frame; other sources do the reverse.
            // The ad is still loaded into adContainer in both cases.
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
                    // Clicking clears the scroll view, not the frame that holds the loaded ad.
                    adScrollView.removeAllViews();
                }

                @Override
                public void onADShow() {
                    AdListenerKt.onADShow(this);
                }

                @Override
                public void onClose() {
                    // Removes the ad view on close so the frame is left empty.
                    if (adContainer != null && adContainer.getChildCount() > 0) {
                        adContainer.removeAllViews();
                    }
                }
            });
            ADUtils.loadNativeExpressAd(adConfig, getActivity(), adl, adContainer);
        }

    }

    public final void giveGold(Intent intent, int gold, boolean doubled) {
        // Once per dialog: a second tap, or a second ad's close, grants nothing more.
        if (rewarded) {
            return;
        }
        // Set before any side effect, so a re-entrant call during completeTask or the fragment
        // callback also returns early.
        rewarded = true;
        // doubled multiplies only the extra, e.g. 50 becomes 100. completeTask receives the base
        // gold and the doubled flag.
        intent.putExtra("gold", (doubled ? 2 : 1) * gold);
        App.completeTask(gold, getActivity(), App.gameLevel, source, doubled, 1);
        // The target fragment is told only when one was set; the result always goes through
        // App.completeTask.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(
                    getTargetRequestCode(), Activity.RESULT_OK, intent
            );
        }
        // Allows state loss, so dismissal still happens after the host has saved its state, for
        // example when an ad callback arrives late.
        dismissAllowingStateLoss();
    }

}
