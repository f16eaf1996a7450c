// Stand-in for the Pangle (TT) ad SDK's TTSplashAd: an AdPlaceholder with SKIP that times over after the caller's countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.AdPlaceholder;

public class TTSplashAd {
    private final AdPlaceholder view;
    private AdInteractionListener listener;

    TTSplashAd(Context context, int showMs) {
        view = new AdPlaceholder(context, AdPlaceholder.SKIP);
        view.showMs = showMs;
        // The type is always 0 in this stub, while the SDK passes the ad's own interaction type.
        view.onShow = () -> listener.onAdShow(view, 0);
        view.onClick = () -> listener.onAdClicked(view, 0);
        view.onCorner = () -> listener.onAdSkip();
        view.onTimeUp = () -> listener.onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
