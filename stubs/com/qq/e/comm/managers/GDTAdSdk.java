/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.StandIn;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        StandIn.setAppId(appId);
    }
}
