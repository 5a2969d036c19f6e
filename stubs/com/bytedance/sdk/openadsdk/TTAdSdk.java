/* Stand-in for the toutiao (com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: only what the adapter calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * init takes the app's settings; start succeeds only after an init with a non-empty app id.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        StandIn.post(() -> {
            if (config == null || config.appId == null || config.appId.isEmpty()) {
                callback.fail(StandIn.ERROR_NO_APP_ID, "app id is empty, call TTAdSdk.init first");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /**
     * The stand-in serves no personalised ads, so the extra data changes nothing.
     */
    public static void updateAdConfig(TTAdConfig adConfig) {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
