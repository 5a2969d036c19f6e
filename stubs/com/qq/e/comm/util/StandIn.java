/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.comm.util;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * The stand-in's own plumbing: answers go out on the main looper, a load with no app id or no ad id fails, and the
 * views handed out are placeholders that show the word AD.
 */
public final class StandIn {
    public static final int ERROR_NO_ID = 4001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static String appId = "";

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void setAppId(String id) {
        appId = id == null ? "" : id;
    }

    /**
     * Answers a load on the main looper: it fails when there is no app id or no ad id, and is filled otherwise.
     */
    public static void load(String posId, Consumer<AdError> failed, Runnable filled) {
        post(() -> {
            if (appId.isEmpty()) {
                failed.accept(new AdError(ERROR_NO_ID, "app id is empty, call GDTAdSdk.init first"));
            } else if (posId == null || posId.isEmpty()) {
                failed.accept(new AdError(ERROR_NO_ID, "ad id is empty"));
            } else {
                filled.run();
            }
        });
    }

    public static void placeholder(TextView view, int color) {
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
    }
}
