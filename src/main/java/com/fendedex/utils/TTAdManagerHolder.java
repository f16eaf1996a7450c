/*
 * Starts the ad SDK at most once per process and hands out its manager. initIfNeeded builds the
 * config and calls init. The static sInit flag blocks a second init and gates getAdManager, which
 * throws until init has been called.
 */
package com.fendedex.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    /**
     * Set to true right after init is called, before success or fail is reported. A failed init
     * therefore still counts as done and is not tried again.
     */
    public static boolean sInit;

    public static void initAdSdk(Context context, String appId) {
        initIfNeeded(context, appId);
    }

    public static void initIfNeeded(Context context, String appId) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context, appId), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: ");
                }

                @Override
                public void fail(int code, String msg) {
                    // A failure is only logged, and sInit is not reset.
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
            });
            sInit = true;
        }
    }

    /**
     * Builds one config for each init call. Direct downloads are allowed only on Wi-Fi and 3G
     * network states.
     */
    public static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //开启调试日志
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .needClearTaskReset()
                .build();
    }

    //获取TTAdManager对象
    public static TTAdManager getAdManager() {
        // Requires an earlier initIfNeeded or initAdSdk call, or this throws a RuntimeException.
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
}
