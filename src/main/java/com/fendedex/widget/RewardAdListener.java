/*
 * Reward-ad callbacks tied to one RewardDialog and its result Intent. When the ad fails or closes,
 * the dialog's gold is granted through finishReward. When the ad shows, the callback goes to the
 * listener stored in the dialog. Ready, present and click go to the AdListenerKt defaults.
 */
package com.fendedex.widget;

import android.content.Intent;
import android.view.View;

import com.fendedex.utils.ADUtils;

import ad.display.AdListenerKt;

public class RewardAdListener implements ADUtils.ADListener {
    public RewardAdListener(RewardDialog dlg, Intent intent) {
        this.dialog = dlg;
        this.intent = intent;
    }

    public final RewardDialog dialog;
    public final Intent intent;

    @Override
    public void onAdReady2(View bannerView) {
        AdListenerKt.onAdReady2(this, bannerView);
    }

    @Override
    public void onAdPresent2() {
        AdListenerKt.onAdPresent2(this);
    }

    @Override
    public void onAdFailed2() {
        // A failed ad still grants the reward. grantReward's rewarded flag makes only the first of
        // failure or close count.
        RewardDialog.finishReward(dialog, intent, dialog.goldAmount);
    }

    @Override
    public void onADClick() {
        AdListenerKt.onADClick(this);
    }

    @Override
    public void onADShow() {
        // The listener newInstanceWithAd stored in this dialog.
        RewardDialog.AdShowLinner listener = dialog.adShowListener;
        if (listener != null)
            listener.onAdShow();
    }

    @Override
    public void onClose() {
        RewardDialog.finishReward(dialog, intent, dialog.goldAmount);
    }
}
