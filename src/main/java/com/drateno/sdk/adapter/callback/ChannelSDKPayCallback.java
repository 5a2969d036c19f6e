package com.drateno.sdk.adapter.callback;

/**
 * A pay's outcome: code 1 paid, 2 cancelled, 0 failed; status is the channel's own.
 */
public interface ChannelSDKPayCallback {
    void onResult(int code, int status, String message);
}
