/*
 * Every hook has an empty body, so a channel adapter overrides only the hooks its SDK needs.
 * BasicAdapterAlipay, for example, overrides onActivityCreate alone. The host is expected to call
 * each hook from the matching Application or Activity callback, with the same arguments.
 */
package com.drateno.sdk.adapter.function;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The application and activity lifecycle the host forwards to a channel; each step does nothing unless the channel
 * needs it.
 */
public abstract class BasicAdapterBase {
    public void onApplicationCreate(Application application) {
    }

    /**
     * Receives the context from attachBaseContext. Android runs that before the application's
     * onCreate, so the application is not fully set up yet.
     */
    public void onApplicationAttach(Application application, Context baseContext) {
    }

    public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
    }

    public void onApplicationLowMemory(Application application) {
    }

    /**
     * level is the value that onTrimMemory received, passed through unchanged.
     */
    public void onApplicationTrimMemory(Application application, int level) {
    }

    public void onActivityCreate(Activity activity) {
    }

    public void onActivityRestart(Activity activity) {
    }

    public void onActivityStart(Activity activity) {
    }

    /**
     * requestCode, resultCode and data are forwarded as the activity got them; data may be null.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /**
     * grantResults lines up index by index with permissions.
     */
    public void onActivityRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityStop(Activity activity) {
    }

    public void onActivityNewIntent(Activity activity, Intent intent) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityDestroy(Activity activity) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onActivityBackPressed(Activity activity) {
    }
}
