/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.ads.cfg;

/**
 * Video playback settings of an ad. The placeholder ads of the stand-in hold no video, so the
 * settings are only kept.
 */
public class VideoOption {
    private final int mAutoPlayPolicy;
    private final boolean mAutoPlayMuted;

    private VideoOption(Builder builder) {
        mAutoPlayPolicy = builder.mAutoPlayPolicy;
        mAutoPlayMuted = builder.mAutoPlayMuted;
    }

    public static class Builder {
        private int mAutoPlayPolicy;
        private boolean mAutoPlayMuted = true;

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            mAutoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            mAutoPlayMuted = autoPlayMuted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
