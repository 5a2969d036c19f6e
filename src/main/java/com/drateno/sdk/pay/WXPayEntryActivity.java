/*
 * Receives WeChat SDK callbacks for a payment and relays pay results to the handler in
 * PayAdapterWechat.mPayHandler. onCreate and onNewIntent pass the delivered intent to the IWXAPI,
 * which calls back onReq or onResp. onResp packs the response fields into a JSON string, sends it
 * as a result message, then sets an activity result and finishes, so the screen closes after every
 * response.
 */
package com.drateno.sdk.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.basic.PayAdapterWechat;
import com.drateno.sdk.basic.SdkConfigWechat;

import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API must exist before handleIntent runs, and onNewIntent reuses this same instance,
        // so onCreate has to run first.
        api = WXAPIFactory.createWXAPI(this, SdkConfigWechat.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        YLog.i("ChannelAdapterWECHAT", "wechat pay, onNewIntent ...");
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the existing activity is
        // reused instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        YLog.i("ChannelAdapterWECHAT", "wechat pay, onReq, type = " + baseReq.getType() + ", openId = " + baseReq.openId + ", transaction = " + baseReq.transaction);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        YLog.i("ChannelAdapterWECHAT", "wechat pay, onResp, errCode:" + baseResp.errCode + " errStr:" + baseResp.errStr + " type:" + baseResp.getType() + " openId:" + baseResp.openId);
        // Only pay responses are forwarded. Every other type just finishes the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The handler is read from a static field when the response arrives. If it is null the
            // message is built but never sent, yet the activity still finishes.
            Handler handler = PayAdapterWechat.mPayHandler;
            Message msg = Message.obtain();
            JSONObject respJson = new JSONObject();
            try {
                respJson.put("openId", baseResp.openId);
                respJson.put("errCode", baseResp.errCode);
                respJson.put("errStr", baseResp.errStr);
                respJson.put("transaction", baseResp.transaction);
                respJson.put("channelOrderId", baseResp.transaction);
                respJson.put("type", baseResp.getType());
            } catch (Exception e) {
                // A failed put is only logged, and the message still goes out with whatever fields
                // were added before the failure.
                YLog.i("ChannelAdapterWECHAT", e);
            }
            // arg1 carries the raw errCode and obj the JSON. what becomes MSG_SUCCESS, MSG_CANCEL
            // for a user cancel, or MSG_FAILED otherwise.
            msg.arg1 = baseResp.errCode;
            msg.obj = respJson.toString();
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if(handler != null) {
                        msg.what = PayAdapterWechat.MSG_SUCCESS;
                        handler.sendMessage(msg);
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if(handler != null) {
                        msg.what = PayAdapterWechat.MSG_CANCEL;
                        handler.sendMessage(msg);
                    }
                    break;
                default:
                    if(handler != null) {
                        msg.what = PayAdapterWechat.MSG_FAILED;
                        handler.sendMessage(msg);
                    }
                    break;
            }
        }
        // This runs for every response type and outcome, returning RESULT_OK with the action
        // "callpay" to the caller.
        setResult(RESULT_OK, new Intent("callpay"));
        finish();
    }
}
