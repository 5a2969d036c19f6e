package com.drateno.advert;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drateno.android.sdk.onlineconfig.Yodo1OnlineConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Records every callback an ad adapter makes, in order; loads adapters by code as the host does.
 */
class AdEvents implements Yodo1AdCallback, Yodo1AdInitializeCallback, Yodo1ReloadCallback {
    final List<String> events = new ArrayList<>();

    static AdapterAdvertBase load(String code, String onlineConfig) throws Exception {
        Yodo1OnlineConfig.getInstance().setOnlineConfig(new JSONObject(onlineConfig));
        return (AdapterAdvertBase) Class.forName("com.drateno.advert.adapter.AdvertAdapter" + code.toLowerCase())
                .getDeclaredConstructor().newInstance();
    }

    /**
     * Runs what is posted on the main looper, which is where the ad SDKs answer, and takes the events so far.
     */
    String take() {
        shadowOf(Looper.getMainLooper()).idle();
        String taken = String.join(" ", events);
        events.clear();
        return taken;
    }

    @Override
    public void onEvent(int event, String advertCode) {
        events.add("event" + event);
    }

    @Override
    public void onAdError(int code, String message, String advertCode) {
        events.add("error" + code);
    }

    @Override
    public void onInitializeSuccess(String advertCode) {
        events.add("init");
    }

    @Override
    public void onInitializeFailed(int code, int subCode, String message, String advertCode) {
        events.add("initFailed" + code + "," + subCode);
    }

    @Override
    public void onReloadSuccess(String advertCode) {
        events.add("reload");
    }

    @Override
    public void onReloadFailed(int code, int subCode, String message, String advertCode) {
        events.add("reloadFailed" + code);
    }
}
