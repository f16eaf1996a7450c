// Stand-in for the MiMo ad SDK's InterstitialAd: an AdPlaceholder over the activity that closes after its play.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;

public class InterstitialAd {
    private AdPlaceholder view;

    public void loadAd(String posId, InterstitialAdLoadListener listener) {
        // Loading ignores posId and always succeeds in this stub, whereas the SDK fetches an ad
        // for it and can call onAdLoadFailed.
        AdPlaceholder.MAIN.post(listener::onAdLoadSuccess);
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        view = new AdPlaceholder(activity, null);
        view.onShow = () -> {
            listener.onAdShow();
            listener.onVideoStart();
        };
        view.onClick = listener::onAdClick;
        view.play(activity, () -> {
            listener.onVideoEnd();
            listener.onAdClosed();
        });
    }

    public void destroy() {
        if (view != null) view.remove();
    }

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onVideoStart();

        void onVideoResume();

        void onVideoPause();

        void onVideoEnd();

        void onRenderFail(int errorCode, String msg);
    }
}
