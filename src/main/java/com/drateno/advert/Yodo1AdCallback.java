/*
 * Receives an ad's numbered events and its errors, each tagged with the advert code.
 */
package com.drateno.advert;

public interface Yodo1AdCallback {
    void onEvent(int event, String advertCode);

    void onAdError(int code, String message, String advertCode);
}
