/*
 * Handles the result of a TT native express request, driven by the public fields listener,
 * activity, config and container, which must be set before loading. A load arriving after the
 * activity is finishing or destroyed is dropped without a callback. Otherwise it sends traceLoad,
 * attaches the shared interaction callbacks through ADUtils.bindExpressAd, wires a dislike to
 * clear container and destroy the ad, and renders.
 */
package com.fendedex.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fendedex.App;
import com.fendedex.bean.ADConfig;

import java.util.List;

// 模板广告加载监听器
public final class TTNativeExpressAdListener implements TTAdNative.NativeExpressAdListener {

    public ADUtils.ADListener listener;
    public Activity activity;
    public ADConfig config;
    public ViewGroup container;

    // 错误回调
    @Override
    public void onError(int code, String message) {
        Logger.log(message);
        // listener is used without a check, so it must be set before any error can arrive.
        listener.onAdFailed2();
    }

    // 广告加载完成
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        App.sendAdEventByUrl(config.traceLoad);
        // Only the first ad in the list is used.
        TTNativeExpressAd ad = ads.get(0);
        ADUtils.bindExpressAd(activity, config, ad, listener);
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // A dislike choice clears container and destroys the ad, swallowing any destroy
                // error so hideSystemUi still runs.
                container.removeAllViews();
                try {
                    if (ad != null) {
                        ad.destroy();
                    }
                } catch (Exception e) {
                }
                App.hideSystemUi(activity);
            }

            @Override
            public void onShow() {
            }
        });
        // Render comes last, after all callbacks are attached, so its success or failure reaches
        // the bound listener.
        ad.render();
    }
}
