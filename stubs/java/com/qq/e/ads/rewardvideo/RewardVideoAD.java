// Stand-in for the GDT ad SDK's RewardVideoAD: an AdPlaceholder over the activity that rewards, then closes, after its play.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.util.AdPlaceholder;

import java.util.HashMap;

public class RewardVideoAD {
    private final Activity activity;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        // The posId is ignored and loading always succeeds in this stub, while the SDK can call
        // onError instead.
        AdPlaceholder.MAIN.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        AdPlaceholder view = new AdPlaceholder(activity, null);
        view.onShow = () -> {
            listener.onADShow();
            listener.onADExpose();
        };
        view.onClick = listener::onADClick;
        view.play(activity, () -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }
}
