/* Stand-in for the gdt (com.qq.e) ad SDK, which no registry serves: only what the adapter calls. */
package com.qq.e.comm.managers.setting;

import java.util.Map;

/**
 * Holds the personalisation state the app gives the SDK. The stand-in collects no app list and reads no private
 * data, so the privacy settings change nothing.
 */
public class GlobalSetting {
    private static int personalizedState;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
