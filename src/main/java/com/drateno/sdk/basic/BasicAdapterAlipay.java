/*
 * Stores PayTask's version in SdkConfigAlipay.SDK_Version each time an activity is created.
 */
package com.drateno.sdk.basic;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.drateno.sdk.adapter.function.BasicAdapterBase;

public class BasicAdapterAlipay extends BasicAdapterBase {
    @Override
    public void onActivityCreate(Activity activity) {
        SdkConfigAlipay.SDK_Version = new PayTask(activity).getVersion();
    }
}
