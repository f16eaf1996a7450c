// Stand-in for the vivo ad SDK's AdParams: keeps the settings of an ad request.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    final String posId;
    int refreshIntervalSeconds, videoPolicy, nativeExpressWidth;
    BackUrlInfo backUrlInfo;

    AdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String posId) {
            params = new AdParams(posId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo info) {
            params.backUrlInfo = info;
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            params.videoPolicy = policy;
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
