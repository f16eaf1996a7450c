// Stand-in for the vivo ad SDK's SplashAdParams: keeps the splash settings.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

public class SplashAdParams {
    final String posId;
    int fetchTimeout, splashOrientation;
    String appTitle, appDesc;
    BackUrlInfo backUrlInfo;

    SplashAdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final SplashAdParams params;

        public Builder(String posId) {
            params = new SplashAdParams(posId);
        }

        /**
         * These stubs show the splash for this long; in the SDK it caps how long loading the ad
         * may take.
         */
        public Builder setFetchTimeout(int ms) {
            params.fetchTimeout = ms;
            return this;
        }

        public Builder setAppTitle(String title) {
            params.appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            params.appDesc = desc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo info) {
            params.backUrlInfo = info;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.splashOrientation = orientation;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
