package com.drateno.android.sdk.onlineconfig;

import org.json.JSONObject;

/**
 * The game's online config: the JSON object the online-config service answers, handed in by the host.
 */
public class Yodo1OnlineConfig {
    private static final Yodo1OnlineConfig instance = new Yodo1OnlineConfig();
    private JSONObject config = new JSONObject();

    public static Yodo1OnlineConfig getInstance() {
        return instance;
    }

    public void setOnlineConfig(JSONObject config) {
        this.config = config == null ? new JSONObject() : config;
    }

    /**
     * The value under key as text (an object gives its JSON), or defaultValue when it is missing or empty.
     */
    public String getConfigParam(String key, String defaultValue) {
        String value = config.optString(key);
        return value.isEmpty() ? defaultValue : value;
    }
}
