package com.drateno.advert.onlineconfig;

import android.content.Context;

import com.drateno.android.sdk.onlineconfig.Yodo1OnlineConfig;

import org.json.JSONObject;

/**
 * Reads an ad network's keys from the online config: the param named by the ad type holds a JSON object keyed by
 * advert code, each an object of key to value.
 */
public class Yodo1OnlineConfigAgent {
    public enum AdvertType {
        Platform_BannerAd, Platform_InterstitialAd, Platform_VideoAd, Platform_SplashAd
    }

    /**
     * The value, or "" when the type, the advert code or the key is missing.
     */
    public static String getKeyConfigParam(Context context, AdvertType type, String advertCode, String key) {
        String typeConfig = Yodo1OnlineConfig.getInstance().getConfigParam(type.name(), "");
        if (typeConfig.isEmpty()) {
            return "";
        }
        try {
            JSONObject codeConfig = new JSONObject(typeConfig).optJSONObject(advertCode);
            return codeConfig == null ? "" : codeConfig.optString(key);
        } catch (Exception e) {
            return "";
        }
    }
}
