package com.drateno.android.sdk.kit;

import android.content.Context;

public class YSdkUtils {
    /**
     * The game's publish code, from its basic config.
     */
    public static String getPublishCode(Context context) {
        return YPropertiesUtils.getInstance().getBasicConfigValue("publish_code");
    }
}
