/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.qq.e.comm.util.StandIn;

/**
 * The banner: a placeholder view, filled by loadAD.
 */
public class UnifiedBannerView extends TextView {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        StandIn.placeholder(this, Color.rgb(0x54, 0x6E, 0x7A));
    }

    /**
     * The stand-in fills once and does not rotate ads.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        if (!destroyed) {
            StandIn.load(posId, listener::onNoAD, listener::onADReceive);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
