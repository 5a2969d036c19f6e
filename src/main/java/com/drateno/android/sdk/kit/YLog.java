package com.drateno.android.sdk.kit;

import android.util.Log;

/**
 * The SDK's log: every line goes to android.util.Log under the given tag, or "drateno" when none is given.
 */
public class YLog {
    private static final String TAG = "drateno";

    public static boolean isOnDebug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, Throwable tr) {
        Log.i(tag, String.valueOf(tr), tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
