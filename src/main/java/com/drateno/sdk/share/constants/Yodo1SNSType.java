/*
 * The share networks a ShareItem can name.
 */
package com.drateno.sdk.share.constants;

public enum Yodo1SNSType {
    Yodo1SNSTypeSinaWeibo,
    Yodo1SNSTypeWeixinContacts,
    Yodo1SNSTypeWeixinMoments,
    Yodo1SNSTypeTencentQQ,
    Yodo1SNSTypeFacebook,
    Yodo1SNSTypeInstagram,
    Yodo1SNSTypeTwitter
}
