/*
 * Describes the ALIPAY channel to the adapter base. It returns the Class objects of its pay and
 * basic adapters, the channel code "ALIPAY", and an SDK version read from SdkConfigAlipay.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterAlipay;
import com.drateno.sdk.basic.SdkConfigAlipay;
import com.drateno.sdk.pay.PayAdapterAlipay;

public class ChannelAdapterALIPAY extends ChannelAdapterBase {
	@Override
	public Class<?> getPayAdapterClass() {
        return PayAdapterAlipay.class;
    }

	@Override
    public String getChannelCode() {
        return "ALIPAY";
    }
	
	@Override
    public String getSDKVersion() {
        return SdkConfigAlipay.SDK_Version;
    }
	
	@Override
	public Class<?> getBasicAdapterClass() {
		return BasicAdapterAlipay.class;
	}
}
