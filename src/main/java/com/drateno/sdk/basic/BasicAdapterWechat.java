/*
 * Lifecycle adapter for the WeChat channel. When the application is created it loads the app id,
 * merchant id and API key into SdkConfigWechat, and when an activity is created it prepares the
 * shared WeChat API. On each activity resume it reports a cancel to any pay handler that
 * PayAdapterWechat left waiting. The remaining hooks are empty.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Message;

import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YPropertiesUtils;
import com.drateno.sdk.adapter.function.BasicAdapterBase;

import org.json.JSONObject;

public class BasicAdapterWechat extends BasicAdapterBase {

    @Override
    public void onApplicationCreate(Application application) {
        // Must run before onActivityCreate, because AppRegister.init uses APP_ID only when it
        // first creates the API.
        SdkConfigWechat.APP_ID = YPropertiesUtils.getInstance().getBasicConfigValue(SdkConfigWechat.KEY_WECHAT_APP_ID);
        SdkConfigWechat.MCH_ID = YPropertiesUtils.getInstance().getBasicConfigValue(SdkConfigWechat.KEY_WECHAT_MCH_ID);
        SdkConfigWechat.API_KEY = YPropertiesUtils.getInstance().getBasicConfigValue(SdkConfigWechat.KEY_WECHAT_API_KEY);
    }

    @Override
    public void onApplicationAttach(Application application, Context baseContext) {

    }

    @Override
    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {

    }

    @Override
    public void onApplicationLowMemory(Application application) {

    }

    @Override
    public void onApplicationTrimMemory(Application application, int level) {

    }

    @Override
    public void onActivityCreate(Activity activity) {
        AppRegister.init(activity);

    }

    @Override
    public void onActivityRestart(Activity activity) {

    }

    @Override
    public void onActivityStart(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityStop(Activity activity) {

    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {

    }

    /**
     * If a payment is still pending when the activity comes back to the foreground, this sends
     * MSG_CANCEL with a JSON status saying the user returned to the app and the payment is
     * cancelled. The handler clears mPayHandler when it handles a message, so resumes after that
     * send nothing.
     */
    @Override
    public void onActivityResume(Activity activity) {
        Message message = Message.obtain();
        JSONObject json = new JSONObject();
        try {
            json.put("status", "后台切换到应用,取消支付");
        } catch (Exception e) {
            YLog.i("ChannelAdapterWECHAT", e);
        }
        message.obj = json.toString();
        message.what = PayAdapterWechat.MSG_CANCEL;
        if (PayAdapterWechat.mPayHandler != null) {
            PayAdapterWechat.mPayHandler.sendMessage(message);
        }
    }

    @Override
    public void onActivityDestroy(Activity activity) {

    }

    @Override
    public void onActivityPause(Activity activity) {

    }

    @Override
    public void onActivityBackPressed(Activity activity) {

    }
}
