// Stand-in for the GDT ad SDK's UnifiedInterstitialAD: an AdPlaceholder over the activity that ends after its play.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private AdPlaceholder view;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        AdPlaceholder.MAIN.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    /** 1: a picture, not a video (2). */
    public int getAdPatternType() {
        return 1;
    }

    /** True until it is shown or destroyed. */
    public boolean isValid() {
        return view == null && !destroyed;
    }

    public void show() {
        if (!isValid()) return;
        view = new AdPlaceholder(activity, null);
        view.onShow = () -> {
            listener.onADOpened();
            listener.onADExposure();
        };
        view.onClick = listener::onADClicked;
        view.play(activity, listener::onADClosed);
    }

    public void destroy() {
        destroyed = true;
        if (view != null) view.remove();
    }
}
