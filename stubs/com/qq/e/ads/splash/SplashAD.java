/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.StandIn;

/**
 * The splash: fetched first, then shown as a placeholder over the given container until it is dismissed.
 */
public class SplashAD {
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        StandIn.load(posId, listener::onNoAD, () -> {
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + EXPIRE_MILLIS);
        });
    }

    public void showFullScreenAd(ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView view = new TextView(activity);
        StandIn.placeholder(view, Color.rgb(0xEF, 0x6C, 0x00));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(listener::onADPresent);
        StandIn.post(listener::onADExposure);
        StandIn.post(() -> {
            container.removeView(view);
            listener.onADDismissed();
        });
    }
}
