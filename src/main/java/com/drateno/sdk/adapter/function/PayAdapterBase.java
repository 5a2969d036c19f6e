/*
 * Default pay behaviour for a channel. Paying answers failure at once, orders get no extra text,
 * order ids are random, and no order is ever queried.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;

import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;

import org.w3c.dom.Element;

import java.util.UUID;

/**
 * A channel's payment. A channel with no pay of its own reports a failed result.
 */
public abstract class PayAdapterBase {
    /**
     * Reports code 0 and status 0 synchronously, before returning. With a null callback, nothing
     * is reported at all.
     */
    public void pay(Activity activity, ChannelPayInfo channelPayInfo, Element layoutElement, String extraParam, User user, ChannelSDKPayCallback callback) {
        if (callback != null) {
            callback.onResult(0, 0, "pay is not supported by this channel");
        }
    }

    public String createOrderExtra(ChannelPayInfo channelPayInfo, User user) {
        return "";
    }

    public String createOrderId(Activity activity) {
        // A random UUID without its dashes, which leaves 32 lower-case hex digits; a new id is
        // made on every call.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public boolean needQueryOrder(Activity activity) {
        return false;
    }

    public String getChannelVersion(Activity activity) {
        return "";
    }
}
