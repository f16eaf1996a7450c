// Stand-in for the MiMo ad SDK's RewardVideoAd: an AdPlaceholder over the activity that rewards, then closes, after its play.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;

public class RewardVideoAd {
    private AdPlaceholder view;

    public void loadAd(String posId, RewardVideoLoadListener listener) {
        // The posId is ignored and both callbacks always fire in this stub, while the SDK requests
        // an ad for it and can call onAdLoadFailed.
        AdPlaceholder.MAIN.post(() -> {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        });
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        view = new AdPlaceholder(activity, null);
        view.onShow = () -> {
            listener.onAdPresent();
            listener.onVideoStart();
        };
        view.onClick = listener::onAdClick;
        view.play(activity, () -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onAdDismissed();
        });
    }

    public void recycle() {
        if (view != null) view.remove();
    }

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String errorMsg);

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onPicAdEnd();

        void onReward();
    }
}
