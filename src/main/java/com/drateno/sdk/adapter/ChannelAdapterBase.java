package com.drateno.sdk.adapter;

/**
 * A channel: its code, its SDK's version and the adapter class for each kind of function, null where the channel
 * has none.
 */
public abstract class ChannelAdapterBase {
    public Class<?> getBasicAdapterClass() {
        return null;
    }

    public Class<?> getAccountAdapterClass() {
        return null;
    }

    public Class<?> getCommunityAdapterClass() {
        return null;
    }

    public Class<?> getPayAdapterClass() {
        return null;
    }

    public Class<?> getUIAdapterClass() {
        return null;
    }

    public Class<?> getPushAdapterClass() {
        return null;
    }

    public Class<?> getExtraAdapterClass() {
        return null;
    }

    public abstract String getChannelCode();

    public abstract String getSDKVersion();
}
