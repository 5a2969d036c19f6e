/*
 * Alipay channel constants: channel code, log tag and mutable SDK version.
 */
package com.drateno.sdk.basic;

public class SdkConfigAlipay {
    public static final String CHANNEL_CODE = "ALIPAY";

    //TAG
    public static final String TAG = "ChannelAdapterALIPAY";

    public static String SDK_Version = "";
}
