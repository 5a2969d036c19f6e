package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.function.PayAdapterBase;

/**
 * Keeps PayAdapterBase's defaults, so paying here reports failure.
 */
public class PayAdapterDrateno extends PayAdapterBase {
}
