/*
 * Runs an Alipay payment from a server response and reports the outcome through a callback. pay
 * parses the JSON in the response held by payInfo. If the JSON has no "error" value, its
 * "payString" goes to PayTask.payV2 on a new thread, and the result map is posted to a Handler on
 * the activity's main looper. That Handler turns the status into a result code and calls the
 * callback. createOrderExtra separately builds the order parameter string.
 */
package com.drateno.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Element;

public class PayAdapterAlipay extends PayAdapterBase {
    @Override
    public String getChannelVersion(Activity activity) {
        return "2";
    }

    @Override
    public boolean needQueryOrder(Activity activity) {
        return true;
    }

    @Override
    public void pay(final Activity activity, ChannelPayInfo payInfo, Element element, String orderId, User user, final ChannelSDKPayCallback payCallback) {
        YLog.i("ChannelAdapterALIPAY" + "orderId =" + payInfo.getOrderId());
        // The handler is bound to the main looper, so handleMessage, and thus the callback, runs
        // on the UI thread even though the result comes from the worker thread.
        final Handler handler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                YLog.i("ChannelAdapterALIPAY" + "alipay 支付宝支付回调Message:" + msg);
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                String resultInfo = payResult.getResult();
                // resultCode starts at 0, meaning failure. resultStatusInt stays 0 when the status
                // is missing or not numeric, because parseInt throws and the exception is only
                // logged.
                int resultCode = 0;
                int resultStatusInt = 0;
                try {
                    resultStatusInt = Integer.parseInt(resultStatus);
                } catch (Exception e) {
                    YLog.i("ChannelAdapterALIPAY", e);
                }
                // Status "9000" gives 1 and "6001" gives 2. Any other status, including null,
                // leaves 0, so "4000" is reported as (0, 4000, info).
                if (TextUtils.equals(resultStatus, "9000")) {
                    resultCode = 1;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    resultCode = 2;
                }
                if (payCallback != null) {
                    payCallback.onResult(resultCode, resultStatusInt, resultInfo);
                }
            }
        };
        String orderMsg = payInfo.getResponse();
        try {
            JSONObject payObj = new JSONObject(orderMsg);
            String code = payObj.optString("error");
            // An absent or empty "error" value means the response is usable. Otherwise the launch
            // fails at once with (0, 0, message) and Alipay is never called.
            if (TextUtils.isEmpty(code)) {
                final String orderInfo = payObj.optString("payString");
                YLog.i("orderInfo:" + orderInfo);
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        // payV2 blocks until the Alipay flow ends, which is why it runs on this
                        // separate thread rather than the caller's.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        YLog.i("ChannelAdapterALIPAYalipay map:" + result.toString());
                        Message msg = new Message();
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else {
                if (payCallback != null) {
                    payCallback.onResult(0, 0, "alipay launch error");
                }
            }
        } catch (Exception e) {
            // Reached when the response is not valid JSON; it reports the same launch error as a
            // server-side "error" value.
            YLog.i("ChannelAdapterALIPAY", e);
            if (payCallback != null) {
                payCallback.onResult(0, 0, "alipay launch error");
            }
        }
    }

    @Override
    public String createOrderExtra(ChannelPayInfo payInfo, User user) {
        String productId = payInfo.getProductId();
        String productPrice = String.valueOf(payInfo.getProductPrice());
        String productName = payInfo.getProductName();
        String productDes = payInfo.getProductDesc();
        // Fields are joined in the fixed order body, productCode, subject, amount. For example,
        // desc "Gems", id "p1" and name "Pack" give
        // "body=Gems&productCode=p1&subject=Pack&amount=" followed by the price as String.valueOf
        // renders it.
        return "body=" + productDes + "&productCode=" + productId + "&subject=" + productName + "&amount=" + productPrice;
    }
}
