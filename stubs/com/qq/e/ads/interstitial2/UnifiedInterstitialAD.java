/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.StandIn;

/**
 * The full-screen interstitial: valid from a fill until it is shown.
 */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private boolean shown;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The stand-in plays no video, so it reports no media events.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void loadFullScreenAD() {
        loaded = false;
        shown = false;
        StandIn.load(posId, listener::onNoAD, () -> {
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public void showFullScreenAD(Activity activity) {
        if (!isValid()) {
            return;
        }
        shown = true;
        StandIn.post(listener::onADOpened);
        StandIn.post(listener::onADExposure);
        StandIn.post(this::close);
    }

    public void close() {
        if (shown && loaded) {
            loaded = false;
            StandIn.post(listener::onADClosed);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
