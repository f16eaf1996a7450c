// Stand-in for the vivo ad SDK's UnifiedVivoInterstitialAd: an AdPlaceholder over the activity that closes after its play.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener media;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener media) {
        this.media = media;
    }

    /**
     * Always posts ready with true and fetches nothing; the SDK first loads an ad for the position
     * and can fail.
     */
    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> listener.onAdReady(true));
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        showVideoAd(activity);
    }

    public void showVideoAd(Activity activity) {
        AdPlaceholder view = new AdPlaceholder(activity, null);
        view.onShow = () -> {
            listener.onAdShow();
            if (media != null) media.onVideoStart();
        };
        view.onClick = listener::onAdClick;
        view.play(activity, () -> {
            if (media != null) media.onVideoCompletion();
            listener.onAdClose();
        });
    }
}
