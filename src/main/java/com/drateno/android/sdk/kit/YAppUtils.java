/*
 * Gets the app's display label from its application info through the package manager.
 */
package com.drateno.android.sdk.kit;

import android.content.Context;

public class YAppUtils {
    /**
     * The application's label.
     */
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
