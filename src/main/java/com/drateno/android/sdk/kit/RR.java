package com.drateno.android.sdk.kit;

import android.content.Context;

/**
 * Looks resources up by name in the context's package, so the SDK's code needs no generated R.
 */
public class RR {
    private static int identifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int layout(Context context, String name) {
        return identifier(context, name, "layout");
    }

    public static int id(Context context, String name) {
        return identifier(context, name, "id");
    }

    public static int drawable(Context context, String name) {
        return identifier(context, name, "drawable");
    }

    public static String stringTo(Context context, String name) {
        return context.getString(identifier(context, name, "string"));
    }
}
