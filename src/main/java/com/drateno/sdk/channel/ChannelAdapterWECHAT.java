/*
 * Declares the WECHAT channel to the adapter base through its basic and pay adapter classes, the
 * channel code "WECHAT" and a literal SDK version. It overrides no other adapter role.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterWechat;
import com.drateno.sdk.basic.PayAdapterWechat;

public class ChannelAdapterWECHAT extends ChannelAdapterBase {
    @Override
    public Class<?> getBasicAdapterClass() {
        return BasicAdapterWechat.class;
    }

    @Override
    public Class<?> getPayAdapterClass() {
        return PayAdapterWechat.class;
    }

    @Override
    public String getChannelCode() {
        return "WECHAT";
    }

    @Override
    public String getSDKVersion() {
        return "6.8.0.11";
    }
}
