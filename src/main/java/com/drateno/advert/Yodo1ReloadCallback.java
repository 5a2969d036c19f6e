/*
 * Reports whether reloading an ad succeeded, or failed with a code, subcode and message.
 */
package com.drateno.advert;

public interface Yodo1ReloadCallback {
    void onReloadSuccess(String advertCode);

    void onReloadFailed(int code, int subCode, String message, String advertCode);
}
