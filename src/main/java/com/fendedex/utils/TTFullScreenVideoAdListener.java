/*
 * Handles the result of a TT full-screen video request: on load it attaches interaction callbacks
 * and shows the ad on activity at once. Cache completion sends traceLoad, an impression goes
 * through recordAdShow, and clicks send traceClick. Failure and close go to the ADListener inside
 * the wrapper, and close also hides the system UI. The public fields listener, activity and config
 * must be set before the request, since callbacks read them without checks.
 */
package com.fendedex.utils;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fendedex.App;
import com.fendedex.bean.ADConfig;

// 全屏视频广告监听器
public final class TTFullScreenVideoAdListener implements TTAdNative.FullScreenVideoAdListener {
    /**
     * getListener dereferences this wrapper, so it must be non-null before any callback arrives.
     */
    public ADUtils.VideoRewardVideoADListener listener;
    public Activity activity;
    public ADConfig config;

    @Override
    public void onError(int code, String message) {
        if (ADUtils.VideoRewardVideoADListener.getListener(listener) != null) {
            ADUtils.VideoRewardVideoADListener.getListener(listener).onAdFailed2();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            // 广告展示
            @Override
            public void onAdShow() {
                ADUtils.recordAdShow(config);
                // Calls the wrapper's own onADShow, which calls recordAdShow with the wrapper's
                // config before notifying the inner listener.
                if (listener != null) listener.onADShow();
            }

            // 广告点击
            @Override
            public void onAdVideoBarClick() {
                App.sendAdEventByUrl(config.traceClick);
            }

            // 广告关闭
            @Override
            public void onAdClose() {
                if (ADUtils.VideoRewardVideoADListener.getListener(listener) != null) {
                    ADUtils.VideoRewardVideoADListener.getListener(listener).onClose();
                }
                App.hideSystemUi(activity);
            }

            // 视频播放完成
            @Override
            public void onVideoComplete() {
                Logger.log("onFullScreenVideoAdLoad onVideoComplete == rewardVideoAd loaded");
            }

            // 视频跳过
            @Override
            public void onSkippedVideo() {
                Logger.log("onFullScreenVideoAdLoad onSkippedVideo == rewardVideoAd loaded");
            }
        });
        // Shown from the load callback itself, right after its callbacks are attached.
        ad.showFullScreenVideoAd(activity);
    }

    // 广告缓存完成
    @Override
    public void onFullScreenVideoCached() {
        App.sendAdEventByUrl(config.traceLoad);
    }
}
