/*
 * Holds the WeChat channel identity and the merchant credentials that BasicAdapterWechat fills at
 * startup.
 */
package com.drateno.sdk.basic;

public class SdkConfigWechat {
    //Wechat
    public static final String CHANNEL_CODE = "WECHAT";
    //Config
    public static String APP_ID = "";// 微信appid

    public static String MCH_ID = ""; // 微信商户号

    public static String API_KEY = ""; // 微信商户平台apikey

    public static final String TAG = "ChannelAdapterWECHAT";


    /**
     * Property names passed to getBasicConfigValue to fill APP_ID, MCH_ID and API_KEY.
     */
    public static String KEY_WECHAT_APP_ID = "wechat_appid";
    public static String KEY_WECHAT_MCH_ID = "wechat_mchid";
    public static String KEY_WECHAT_API_KEY = "wechat_apikey";

}
