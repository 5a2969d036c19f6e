/*
 * Declares no members and extends nothing.
 */
package com.drateno.sdk.channel;

public class AccountAdapterDrateno {
}
