/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.ads.cfg;

/**
 * Video playback options; the stand-in plays no video, so they change nothing.
 */
public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
