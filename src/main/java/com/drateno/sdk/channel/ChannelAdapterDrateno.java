/*
 * Registers the Drateno channel with the adapter base. It returns a Class object for each of seven
 * adapter roles (basic, account, community, pay, UI, push and extra), plus the channel code
 * "Drateno" and an SDK version. The version is a literal here, whereas the ALIPAY channel reads
 * its version from a config class.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;

public class ChannelAdapterDrateno extends ChannelAdapterBase {
    @Override
    public Class<?> getBasicAdapterClass() {
        return BasicAdapterDrateno.class;
    }

    @Override
    public Class<?> getAccountAdapterClass() {
        return AccountAdapterDrateno.class;
    }

    @Override
    public Class<?> getCommunityAdapterClass() {
        return CommunityAdapterDrateno.class;
    }

    @Override
    public Class<?> getPayAdapterClass() {
        return PayAdapterDrateno.class;
    }

    @Override
    public Class<?> getUIAdapterClass() {
        return UIAdapterDrateno.class;
    }

    @Override
    public Class<?> getPushAdapterClass() {
        return PushAdapterDrateno.class;
    }

    @Override
    public Class<?> getExtraAdapterClass() {
        return ExtraAdapterDrateno.class;
    }

    @Override
    public String getChannelCode() {
        return "Drateno";
    }

    @Override
    public String getSDKVersion() {
        return "6.3.12.1";
    }
}
