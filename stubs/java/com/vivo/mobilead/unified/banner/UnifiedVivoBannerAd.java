// Stand-in for the vivo ad SDK's UnifiedVivoBannerAd: hands over an AdPlaceholder with CLOSE.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;

    /**
     * Ignores params here; the SDK loads the banner for the position they name.
     */
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            AdPlaceholder view = new AdPlaceholder(activity, AdPlaceholder.CLOSE);
            view.onShow = listener::onAdShow;
            view.onClick = listener::onAdClick;
            view.onCorner = listener::onAdClose;
            listener.onAdReady(view);
        });
    }
}
