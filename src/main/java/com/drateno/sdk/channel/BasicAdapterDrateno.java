/*
 * Keeps every empty lifecycle hook of BasicAdapterBase.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.function.BasicAdapterBase;

public class BasicAdapterDrateno extends BasicAdapterBase {
}
