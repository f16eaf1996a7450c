// Stand-in for the GDT ad SDK's SplashAD: an AdPlaceholder with SKIP in the given container, shown for the fetch delay the caller gives.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;
    private final int showMs;
    private AdPlaceholder view;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
        this.showMs = fetchDelay;
    }

    /** The placeholder never expires. */
    public void fetchAdOnly() {
        AdPlaceholder.MAIN.post(() -> listener.onADLoaded(Long.MAX_VALUE));
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdPlaceholder.MAIN.post(() -> {
            listener.onADLoaded(Long.MAX_VALUE);
            showAd(container);
        });
    }

    /** Shows the ad once; later calls do nothing. */
    public void showAd(ViewGroup container) {
        if (view != null) return;
        view = new AdPlaceholder(activity, AdPlaceholder.SKIP);
        view.showMs = showMs;
        view.onShow = () -> {
            listener.onADPresent();
            listener.onADExposure();
        };
        view.onClick = listener::onADClicked;
        view.onCorner = view.onTimeUp = listener::onADDismissed;
        container.addView(view);
    }
}
