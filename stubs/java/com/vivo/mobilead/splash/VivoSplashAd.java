// Stand-in for the vivo ad SDK's VivoSplashAd: an AdPlaceholder with SKIP over the activity, shown for the fetch timeout the caller gives.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            AdPlaceholder view = new AdPlaceholder(activity, AdPlaceholder.SKIP);
            view.showMs = params.fetchTimeout;
            view.onShow = listener::onADPresent;
            view.onClick = listener::onADClicked;
            view.onCorner = view.onTimeUp = listener::onADDismissed;
            view.showOver(activity);
        });
    }
}
