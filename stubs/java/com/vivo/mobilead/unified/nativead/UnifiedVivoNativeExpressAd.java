// Stand-in for the vivo ad SDK's UnifiedVivoNativeExpressAd: hands over a VivoNativeExpressView.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Ignores params and fetches nothing, unlike the SDK, which loads an ad.
     */
    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> listener.onAdReady(new VivoNativeExpressView(activity, listener)));
    }
}
