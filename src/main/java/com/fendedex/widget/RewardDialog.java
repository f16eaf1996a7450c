/*
 * A reward dialog that shows a gold amount, a claim button and optionally a native ad. newInstance
 * configures it and doubles the gold when asked. convertContent binds the text and buttons, and it
 * loads the native ad only when showWithAdConfig has set adConfig. Claiming either plays a reward
 * ad, whose RewardAdListener later calls finishReward, or grants at once. grantReward records the
 * task, informs the target fragment and rewardListener, and dismisses, at most once per dialog.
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

import ad.display.AdListenerKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHolder;

public class RewardDialog extends MyBaseDialog<RewardDialog> implements WeakHandler.IHandler
{
    public ADConfig adConfig;
    public boolean showAd;
    public FrameLayout adContainer;
    public String goldAmount;
    public RewardListener rewardListener;
    public boolean showRewardAd;
    public boolean doubled;
    /**
     * This is set only by newInstanceWithAd. RewardAdListener calls it when the reward ad shows.
     */
    public AdShowLinner adShowListener;
    public ScrollView adScrollView;
    public int rewardIndex;
    public boolean rewarded;

    public interface AdShowLinner {
        void onAdShow();
    }

    public static RewardDialog newInstance(FragmentManager fragmentManager, String gold, boolean doubled, boolean hasAd, boolean hasRewardAd, int energy, int rewardIndex) {
        RewardDialog dialog = new RewardDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.LDialogStyle);
        dialog.setFragmentManager(fragmentManager);

        if(doubled){
            // Multiplication binds before concatenation, so gold "50" becomes the string "100".
            dialog.goldAmount = App.parseIntSafe(gold) * 2+"";
        }else{
            dialog.goldAmount = gold;
        }
        dialog.doubled = doubled;
        dialog.rewardIndex = rewardIndex;
        dialog.showAd = hasAd;
        dialog.showRewardAd = hasRewardAd;
        dialog.setCancelableOutside(false);
        dialog.setAnimStyle(R.style.LDialogScaleAnimation);
        dialog.setBackgroundDrawableRes(android.R.color.transparent);
        return dialog;
    }

    @Override
    public void onMessage(Message message) {

    }

    public RewardDialog() {
        new WeakHandler(this);
    }

    @Override
    public void convertContent(@NotNull final ViewHolder viewHolder, @NotNull BaseLDialog<?> baseLDialog) {
        adContainer = viewHolder.getView(R.id.fl_ad_container);
        adScrollView = viewHolder.getView(R.id.scroll_view_ad);
        TextView tv = viewHolder.getView(R.id.tv_desc);
        // The amount is shown in units of 10000 and truncated: "25000" shows 2, and anything under
        // 10000 shows 0.
        tv.setText(getString(R.string.hongbao_desc, (int) (App.parseIntSafe(goldAmount)/10000.0)));
        // One Intent is shared by the close button, the claim button and the RewardAdListener, so
        // the "gold" extra that grantReward adds is on the intent every listener receives.
        final Intent intent = new Intent();
        viewHolder.getView(R.id.iv_close).setOnClickListener(v -> {
            // Closing reports onRewardClosed and dismisses without granting anything.
            if(rewardListener!=null) {
                rewardListener.onRewardClosed(intent);
            }
            dismissAllowingStateLoss();
        });
        viewHolder.getView(R.id.btn_get).setOnClickListener(v -> {
            App.fetchRubbishConfig(313);
            // A reward ad is used only when the app has ad config and showRewardAd is set. If no
            // ad can be picked from slot5, the reward is granted directly.
            if (App.hasAdConfig() && showRewardAd) {
                ADConfig adConfig = App.pickRandomAd(App.mainConfig.ad.slot5);
                if (adConfig == null) {
                    grantReward(intent, goldAmount);
                } else {
                    App.showRewardAd(getActivity(), adConfig, new RewardAdListener(this, intent));
                }
            } else {
                grantReward(intent, goldAmount);
            }
        });
        // adConfig is set only by showWithAdConfig, so a plain show() loads no native ad.
        if (App.hasAdConfig() && adConfig != null) {
            if (showAd) {
                // sourceId 6 shows the scroll view and hides the frame, and any other source does
                // the reverse. The ad is loaded into adContainer either way.
                if (adConfig.sourceId == 6) {
                    adScrollView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                } else {
                    adScrollView.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                }
                ADUtils.loadNativeExpressAd(adConfig, getActivity(), new ADUtils.SXXLNativeExpressADListener(new ADUtils.ADListener() {
                    @Override
                    public void onAdReady2(View bannerView) {
                        // Old views are cleared first, so a new banner replaces the previous one
                        // instead of stacking on it.
                        adContainer.removeAllViews();
                        adContainer.addView(bannerView);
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
                        adScrollView.removeAllViews();
                    }

                    @Override
                    public void onADShow() {
                        AdListenerKt.onADShow(this);
                    }

                    @Override
                    public void onClose() {
                        if(adContainer!=null && adContainer.getChildCount()>0 ){
                            adContainer.removeAllViews();
                        }
                    }
                }), adContainer);
            }
        }
    }

    @Override
    public void initView(@NotNull View view) {

    }

    public final void grantReward(Intent intent, String gold) {
        // Once per dialog: a second tap, or a second ad's close, grants nothing more.
        if (rewarded) {
            return;
        }
        rewarded = true;
        intent.putExtra("gold", gold);
        App.completeTask(App.parseIntSafe(gold), getActivity(), App.gameLevel, rewardIndex,doubled , 4);
        // The target fragment receives RESULT_OK with the intent, which now carries "gold".
        if(getTargetFragment()!=null){
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        if(rewardListener!=null) {
            rewardListener.onRewardGranted(intent);
        }
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View layoutView() {
        return null;
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_dialog_reward;
    }



    public interface RewardListener {
        void onRewardGranted(Intent intent);
        void onRewardClosed(Intent intent);
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * adConfig must be set before show(), because convertContent reads it when the view is bound.
     */
    public void showWithAdConfig(ADConfig adConfig) {
        this.adConfig = adConfig;
        show();
    }

    /**
     * This static entry point lets RewardAdListener grant through the dialog's own once-only
     * grantReward.
     */
    public static void finishReward(RewardDialog dlg, Intent intent, String gold) {
        dlg.grantReward(intent, gold);
    }
    public static RewardDialog newInstanceWithAd(FragmentManager fragmentManager, String gold, boolean doubled, boolean hasAd, boolean hasRewardAd, AdShowLinner listener,int rewardIndex) {
        // Stored in this dialog only, so it goes with the dialog.
        RewardDialog dialog = newInstance(fragmentManager, gold, doubled, hasAd, hasRewardAd, 1,rewardIndex);
        dialog.adShowListener = listener;
        return dialog;
    }
}
