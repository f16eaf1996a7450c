// Stand-in for the vivo ad SDK's UnifiedVivoRewardVideoAd: an AdPlaceholder over the activity that rewards, then closes, after its play.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener media;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener media) {
        this.media = media;
    }

    /**
     * Posts ready with nothing fetched; the SDK first loads a video for the position and can fail.
     */
    public void loadAd() {
        AdPlaceholder.MAIN.post(listener::onAdReady);
    }

    public void showAd(Activity activity) {
        AdPlaceholder view = new AdPlaceholder(activity, null);
        view.onShow = () -> {
            listener.onAdShow();
            if (media != null) media.onVideoStart();
        };
        view.onClick = listener::onAdClick;
        view.play(activity, () -> {
            if (media != null) media.onVideoCompletion();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
