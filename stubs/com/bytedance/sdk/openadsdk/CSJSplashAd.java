/* Stand-in for the toutiao (com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: only what the adapter calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A loaded splash: a placeholder view that reports its show and then its close once it is on screen.
 */
public class CSJSplashAd {
    private static final int CLOSE_TYPE_COUNTDOWN_OVER = 3;
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = StandIn.placeholder(context, Color.rgb(0xC6, 0x28, 0x28));
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                StandIn.post(() -> listener.onSplashAdShow(CSJSplashAd.this));
                StandIn.post(() -> listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_COUNTDOWN_OVER));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
