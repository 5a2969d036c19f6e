/* Stand-in for the toutiao (com.bytedance.sdk.openadsdk) ad SDK, which no registry serves: only what the adapter calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The stand-in's own plumbing: answers go out on the main looper, and the views handed out are placeholders that
 * show the word AD.
 */
final class StandIn {
    static final int ERROR_NO_ID = 40006;
    static final int ERROR_NO_APP_ID = 4000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }
}
