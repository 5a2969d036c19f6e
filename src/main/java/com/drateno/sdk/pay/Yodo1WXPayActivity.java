/*
 * Inherits all WeChat pay-result handling from WXPayEntryActivity, adding nothing.
 */
package com.drateno.sdk.pay;

public class Yodo1WXPayActivity extends WXPayEntryActivity {
}
