// Stand-in for the Pangle (TT) ad SDK's TTRewardVideoAd: an AdPlaceholder over the activity that rewards, then closes, after its play.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        AdPlaceholder view = new AdPlaceholder(activity, null);
        view.onShow = () -> listener.onAdShow();
        view.onClick = () -> listener.onAdVideoBarClick();
        view.play(activity, () -> {
            listener.onVideoComplete();
            // Always verified with error code 0 in this stub, while the SDK can report verify
            // false with an error code and message.
            listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, null);
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
