// Stand-in for the Pangle (TT) ad SDK's entry point: init keeps the config and succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.qq.e.comm.util.AdPlaceholder;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    static TTAdConfig config;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        TTAdSdk.config = config;
        AdPlaceholder.MAIN.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
