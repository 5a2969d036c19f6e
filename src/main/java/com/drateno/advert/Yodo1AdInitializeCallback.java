/*
 * Reports whether initializing an ad network succeeded, or failed with a code, subcode and
 * message.
 */
package com.drateno.advert;

public interface Yodo1AdInitializeCallback {
    void onInitializeSuccess(String advertCode);

    void onInitializeFailed(int code, int subCode, String message, String advertCode);
}
