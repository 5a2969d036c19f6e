/*
 * Creates one shared WeChat API handle and registers it with the configured app id. The broadcast
 * receiver rebuilds the handle whenever it fires, and init builds it lazily on first use.
 */
package com.drateno.sdk.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drateno.android.sdk.kit.YPropertiesUtils;

public class AppRegister extends BroadcastReceiver {
    private static IWXAPI wxapi;

    @Override
    public void onReceive(Context context, Intent intent) {
        SdkConfigWechat.APP_ID = YPropertiesUtils.getInstance().getBasicConfigValue(SdkConfigWechat.KEY_WECHAT_APP_ID);
        wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp(SdkConfigWechat.APP_ID);
    }

    /**
     * Returns the stored handle if either path has already set it; otherwise it creates one with
     * APP_ID, so APP_ID must already be loaded.
     */
    public static IWXAPI init(Context context) {
        if (null == wxapi) {
            wxapi = WXAPIFactory.createWXAPI(context, SdkConfigWechat.APP_ID, true);
            wxapi.registerApp(SdkConfigWechat.APP_ID);
        }
        return wxapi;
    }
}
