// Stand-in for the GDT ad SDK's VideoOption: keeps the video settings of a request.
package com.qq.e.ads.cfg;

public class VideoOption {
    int autoPlayPolicy;
    boolean autoPlayMuted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
