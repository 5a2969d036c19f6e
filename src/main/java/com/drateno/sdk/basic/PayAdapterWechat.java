/*
 * Drives WeChat in-app payment. createOrderId builds the order id, createOrderExtra builds a
 * key=value order string with the amount in cents, and pay takes the prepay id from the server
 * response, signs a PayReq and hands it to the WeChat app. The outcome comes back through the
 * static mPayHandler, which maps MSG_SUCCESS, MSG_FAILED and MSG_CANCEL to callback codes 1, 0 and
 * 2, and BasicAdapterWechat posts MSG_CANCEL on activity resume. Signing depends on
 * SdkConfigWechat values loaded beforehand.
 */
package com.drateno.sdk.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.drateno.android.sdk.kit.RR;
import com.drateno.android.sdk.kit.YEncodeUtil;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.kit.YSdkUtils;
import com.drateno.android.sdk.kit.YToastUtils;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONObject;
import org.w3c.dom.Element;

public class PayAdapterWechat extends PayAdapterBase {
    public static final int MSG_FAILED = 0;

    public static final int MSG_SUCCESS = 1;

    public static final int MSG_CANCEL = 2;

    /**
     * Static so that other classes can post results to it; it is non-null only between a pay call
     * that has a prepay id and the first message that handler handles.
     */
    public static Handler mPayHandler;
    private Activity activity;
    private static final String NOTIFY_URL = "http://payment.api.example/payment/channel/weixin/callback";
    private static final String NOTIFY_URL_TEST = "http://dev-payment.example:8080/payment/channel/weixin/callback";


    /**
     * Joins the publish code, "__" and a millisecond timestamp, then right-pads the result with
     * '0' to at least 32 characters. For example, a 2-character publish code gives 2+2+17=21
     * characters plus 11 zeros; a longer prefix is not cut.
     */
    private static String getWechatOrderId(Activity activity) {
        String prefix = "", randomId = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = new Date();
        String timeTemp = sdf.format(date);
        prefix += (YSdkUtils.getPublishCode(activity) + "__" + timeTemp);

        randomId = prefix;
        while (randomId.length() < 32) {
            randomId += "0";
        }
        return randomId;

    }

    @Override
    public void pay(Activity activity, final ChannelPayInfo channelPayInfo, final Element layoutElement, String extraParam, User user, final ChannelSDKPayCallback callback) {
        this.activity = activity;
        String prepayId = "";
        try {
             // A response that is not JSON, or that has no "prepayid", leaves prepayId empty and
             // ends in the failure callback below.
             prepayId= new JSONObject(channelPayInfo.getResponse()).optString("prepayid");
        } catch (Exception e) {
            YLog.i("ChannelAdapterWECHAT", e);
        }
        if (!TextUtils.isEmpty(prepayId)) {
            // Bound to the activity's main looper so the callback runs on the UI thread. The new
            // handler replaces any earlier one, and it clears the static field on its first
            // message so later posts through mPayHandler are dropped. Unknown codes are reported
            // as failure.
            mPayHandler = new Handler(activity.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    YLog.i("ChannelAdapterWECHAT", " wechat handleMessage been called,callBack to core&unity.code+" + msg.what + " status:" + msg.arg1 + " msg:" + msg.obj);
                    mPayHandler = null;
                    switch (msg.what) {
                        case MSG_SUCCESS:
                            if (callback != null)
                                callback.onResult(1, msg.arg1,String.valueOf(msg.obj));
                            break;
                        case MSG_FAILED:
                            if (callback != null)
                                callback.onResult(0, msg.arg1,String.valueOf(msg.obj));
                            break;
                        case MSG_CANCEL:
                            if (callback != null)
                                callback.onResult(2, msg.arg1,String.valueOf(msg.obj));
                            break;
                        default:
                            if (callback != null)
                                callback.onResult(0, msg.arg1,String.valueOf(msg.obj));

                    }
                }
            };
            IWXAPI api = AppRegister.init(activity);//微信api
            boolean isInstall = api.isWXAppInstalled();
            // The request can't be sent without the WeChat app, so the user sees a toast and the
            // callback gets code 0.
            if (!isInstall) {
                String msg = RR.stringTo(activity, "drateno_string_message_pay_wechat_noinstall");
                YToastUtils.showToast(activity, msg);
                if (callback != null)
                    callback.onResult(0, 0,msg);
                YLog.e("ChannelAdapterWECHAT errorCode:" + 0 + ",errorMsg:" + msg);
                return;

            }
            PayReq request = new PayReq();
            request.appId = SdkConfigWechat.APP_ID;
            request.partnerId = SdkConfigWechat.MCH_ID;
            request.prepayId = prepayId;
            // A fixed package value that is also one of the signed fields.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = getNonceStr();
            // Seconds since the epoch, used as the signed timestamp field.
            request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
            // TreeMap keeps the keys in alphabetical order, and genAppSign relies on that order to
            // build the string it signs.
            TreeMap<String, String> packageParams = new TreeMap<String, String>();
            packageParams.put("appid", request.appId);
            packageParams.put("noncestr", request.nonceStr);
            packageParams.put("package", request.packageValue);
            packageParams.put("partnerid", request.partnerId);
            packageParams.put("prepayid", request.prepayId);
            packageParams.put("timestamp", request.timeStamp);
            request.sign = genAppSign(packageParams);
            YLog.i("ChannelAdapterWECHAT", " req appId=" + request.appId);
            YLog.i("ChannelAdapterWECHAT", " req partnerId=" + request.partnerId);
            YLog.i("ChannelAdapterWECHAT", " req prepayId=" + request.prepayId);
            YLog.i("ChannelAdapterWECHAT", " req nonceStr=" + request.nonceStr);
            YLog.i("ChannelAdapterWECHAT", " req timeStamp=" + request.timeStamp);
            api.sendReq(request);
        } else {
            YLog.e("ChannelAdapterWECHAT wechat pay error >>>>> 微信下单失败, 请检查参数是否正确以及是否开启ops!");
            if (callback != null)
                callback.onResult(0, 0,"prepayid is empty");
        }

    }

    @Override
    public String createOrderExtra(final ChannelPayInfo channelPayInfo, User user) {
        StringBuilder p = new StringBuilder();
        p.append("body=" + channelPayInfo.getProductName() + "&");
        p.append("nonce_str=" + getNonceStr() + "&");
        p.append("notify_url=" + NOTIFY_URL + "&");
        p.append("out_trade_no=" + channelPayInfo.getOrderId() + "&");
        p.append("spbill_create_ip=" + getIp(activity) + "&");
        // Rounding instead of truncating avoids losing a cent to floating-point error: 6.99 *
        // 100.0 is 698.999..., which rounds to 699 but would cast to 698.
        int cent = (int) Math.round(channelPayInfo.getProductPrice() * 100.0);
        p.append("total_fee=" + cent + "&");
        p.append("trade_type=APP&");
        p.append("appid=" + SdkConfigWechat.APP_ID + "&");
        p.append("mch_id=" + SdkConfigWechat.MCH_ID);
        YLog.i("info = " + p.toString());
        return p.toString();
    }

    /**
     * Splits the address on dots and joins the parts back with dots between them, so a dotted
     * address comes back unchanged; a null address gives the loopback address.
     */
    private String getIp(Context context) {
        String ip = SysUtils.getIP(activity);
        String ipCorrect = "";
        if ( ip != null) {
            String[] ips = ip.split("\\.");
            for (int i = 0; i < ips.length; ++i) {
                if ( i != ips.length - 1) {
                    ips[i] = ips[i] + ".";
                }
            }
            for ( int j = 0; j < ips.length; ++j) {
                ipCorrect += ips[j];
            }
        }else{
            ipCorrect = "127.0.0.1";
        }
        return ipCorrect;
    }

    @Override
    public String createOrderId(Activity activity) {
        return getWechatOrderId(activity);
    }
    /**
     * 生成随机串
     */
    private String getNonceStr() {
        // Takes the MD5 of a random number from 0 to 9999, so there are at most 10000 distinct
        // nonces.
        Random random = new Random();
        return YEncodeUtil.MD5Encode(String.valueOf(random.nextInt(10000)));
    }

    /**
     * wechat pay app sign
     */
    private String genAppSign(TreeMap<String, String> params) {
        // Builds "k1=v1&k2=v2&...&key=API_KEY" in map order, MD5s it and upper-cases the hex. Only
        // the part before the key is written to the log.
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            sb.append('&');
        }
        sb.append("key=");
        int keyStart = sb.length();
        sb.append(SdkConfigWechat.API_KEY);

        // the api key itself is masked in the log
        YLog.i("ChannelAdapterWECHAT", " wechat pay, getAppSign , str = " + sb.substring(0, keyStart) + "***");

        String appSign = YEncodeUtil.MD5Encode(sb.toString()).toUpperCase();
        YLog.i("ChannelAdapterWECHAT", " wechat pay, appSign = " + appSign);

        return appSign;
    }

    /**
     * Always asks the caller to query the order state after payment.
     */
    @Override
    public boolean needQueryOrder(Activity activity) {
        return true;
    }
}
