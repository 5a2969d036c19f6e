package com.drateno.android.sdk.kit;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The game's basic config, read once from the class-path resource drateno_games_config.properties that the game
 * ships.
 */
public class YPropertiesUtils {
    private static final String BASIC_CONFIG = "drateno_games_config.properties";
    private static YPropertiesUtils instance;
    private final Properties basicConfig = new Properties();

    private YPropertiesUtils() {
        try (InputStream in = YPropertiesUtils.class.getClassLoader().getResourceAsStream(BASIC_CONFIG)) {
            if (in != null) {
                basicConfig.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } else {
                YLog.w("YPropertiesUtils, " + BASIC_CONFIG + " not found");
            }
        } catch (IOException e) {
            YLog.i("YPropertiesUtils", e);
        }
    }

    public static synchronized YPropertiesUtils getInstance() {
        if (instance == null) {
            instance = new YPropertiesUtils();
        }
        return instance;
    }

    /**
     * The value under key, or "" when the config has none.
     */
    public String getBasicConfigValue(String key) {
        return basicConfig.getProperty(key, "");
    }
}
