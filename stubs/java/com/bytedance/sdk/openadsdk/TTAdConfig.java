// Stand-in for the Pangle (TT) ad SDK's TTAdConfig: keeps the init settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    boolean useTextureView, allowShowNotify, allowShowPageWhenScreenLock, debug, supportMultiProcess;
    int[] directDownloadNetworkTypes;
    String[] needClearTaskReset;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean use) {
            config.useTextureView = use;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            config.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkTypes = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            config.needClearTaskReset = activities;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
