/*
 * Checks the WeChat pay channel against the WeChat open SDK under Robolectric; channel and idle
 * are shared with the other channel tests. setUp builds the channel's basic and pay adapters, runs
 * their hooks and sends WeChat's refresh broadcast, and installWechat fakes an installed WeChat
 * that the SDK accepts. A payment either fails at once, on a bad answer or with WeChat missing, or
 * waits until a WXPayEntryActivity receives WeChat's response or the activity resumes. The tests
 * check the signed request, the result codes and the order fields.
 */
package com.drateno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.basic.SdkConfigWechat;
import com.drateno.sdk.pay.WXPayEntryActivity;
import com.drateno.sdk.pay.Yodo1WXPayActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {
    /**
     * On this broadcast the channel reads its app id again, as
     * setupReadsConfigAndRefreshBroadcastReadsAppIdAgain shows.
     */
    private static final String REFRESH = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
    /**
     * Each callback as "code,status,message"; tests clear it between payments.
     */
    private final List<String> results = new ArrayList<>();
    private ChannelAdapterBase channel;
    private Activity activity;
    private BasicAdapterBase basic;
    private PayAdapterBase pay;

    /**
     * Loads a channel adapter by code, e.g. "WECHAT" resolves to
     * com.drateno.sdk.channel.ChannelAdapterWECHAT; package-visible for the other channel tests.
     */
    static ChannelAdapterBase channel(String code) throws Exception {
        return (ChannelAdapterBase) Class.forName("com.drateno.sdk.channel.ChannelAdapter" + code).getDeclaredConstructor().newInstance();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        channel = channel("WECHAT");
        basic = (BasicAdapterBase) channel.getBasicAdapterClass().getDeclaredConstructor().newInstance();
        pay = (PayAdapterBase) channel.getPayAdapterClass().getDeclaredConstructor().newInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        basic.onApplicationCreate(activity.getApplication());
        basic.onActivityCreate(activity);
        // WeChat's refresh broadcast registers the app again with this test's application.
        activity.sendBroadcast(new Intent(REFRESH));
        idle();
    }

    /**
     * Installs a com.tencent.mm that the real SDK accepts: WeChat's own signature, and the pay API in its meta-data.
     */
    private void installWechat() throws Exception {
        // The expected signature is read by reflection from the SDK's own private static field, so
        // the fake package matches what the SDK checks.
        Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        field.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) field.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28000000);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Does not wait: results holds only what pay reported before returning; later answers come
     * through onResp or a resume.
     */
    private void payWith(String response) {
        ChannelPayInfo info = new ChannelPayInfo();
        info.setResponse(response);
        pay.pay(activity, info, null, "", null, (code, status, message) -> results.add(code + "," + status + "," + message));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // %032x keeps the leading zeros that BigInteger drops, so the digest is always 32 hex
        // digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void paysThroughInstalledWechatWithSignedRequest() throws Exception {
        assertEquals("WECHAT", channel.getChannelCode());
        assertEquals("6.8.0.11", channel.getSDKVersion());
        installWechat();
        payWith("{\"prepayid\":\"wx2014102720093955\"}");
        // With WeChat installed, pay starts an activity whose extras carry the request.
        Bundle req = shadowOf(activity.getApplication()).getNextStartedActivity().getExtras();
        assertEquals("wx2014102720093955", req.getString("_wxapi_payreq_prepayid"));
        assertEquals("wx0123456789abcdef", req.getString("_wxapi_payreq_appid"));
        assertEquals("1900000109", req.getString("_wxapi_payreq_partnerid"));
        // The sign is the upper-case MD5 of the request fields in alphabetical key order, with
        // &key= and the API key appended last.
        String signed = "appid=wx0123456789abcdef&noncestr=" + req.getString("_wxapi_payreq_noncestr")
                + "&package=Sign=WXPay&partnerid=1900000109&prepayid=wx2014102720093955&timestamp="
                + req.getString("_wxapi_payreq_timestamp") + "&key=test-api-key-0123456789abcdef012";
        assertEquals(md5(signed).toUpperCase(), req.getString("_wxapi_payreq_sign"));
        // Nothing is reported yet: the payment waits for WeChat's answer.
        assertTrue(results.isEmpty());
    }

    @Test
    public void payRequestErrors() {
        // An answer without prepayid and one that is not JSON both report 0,0 with the same
        // message.
        payWith("{\"error\":\"x\"}");
        payWith("not json");
        assertEquals("[0,0,prepayid is empty, 0,0,prepayid is empty]", results.toString());
        results.clear();
        // A valid prepayid without WeChat installed shows the not-installed toast and reports its
        // text as the message.
        payWith("{\"prepayid\":\"p1\"}");
        String text = activity.getString(R.string.drateno_string_message_pay_wechat_noinstall);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals("[0,0," + text + "]", results.toString());
    }

    @Test
    public void setupReadsConfigAndRefreshBroadcastReadsAppIdAgain() {
        assertEquals("1900000109", SdkConfigWechat.MCH_ID);
        assertEquals("test-api-key-0123456789abcdef012", SdkConfigWechat.API_KEY);
        // Clearing APP_ID shows that the broadcast, not setup, refills it.
        SdkConfigWechat.APP_ID = "";
        activity.sendBroadcast(new Intent(REFRESH));
        idle();
        assertEquals("wx0123456789abcdef", SdkConfigWechat.APP_ID);
    }

    @Test
    public void orderIdAndExtra() {
        String orderId = pay.createOrderId(activity);
        // Order ids are pc01__ followed by 17 digits and 9 zeros.
        assertTrue(orderId, orderId.matches("pc01__\\d{17}0{9}"));
        ChannelPayInfo info = new ChannelPayInfo();
        info.setOrderId(orderId);
        info.setProductName("Pack");
        info.setProductPrice(6);
        String extra = pay.createOrderExtra(info, null);
        // Price 6 appears as total_fee 600, a factor of 100. Keys run alphabetically, then appid
        // and mch_id come last; nonce_str is 32 hex digits and spbill_create_ip a dotted IPv4
        // address.
        String pattern = "body=Pack&nonce_str=[0-9a-f]{32}&notify_url=http://payment\\.api\\.example/payment/channel/weixin/callback"
                + "&out_trade_no=" + orderId + "&spbill_create_ip=\\d+\\.\\d+\\.\\d+\\.\\d+&total_fee=600&trade_type=APP"
                + "&appid=wx0123456789abcdef&mch_id=1900000109";
        assertTrue(extra, extra.matches(pattern));
    }

    @Test
    public void payResponsesReachTheWaitingPay() throws Exception {
        installWechat();
        // Pairs of WeChat errCode and expected result code: 0 gives 1, -2 gives 2 and -1 gives 0;
        // the errCode is also passed back as the status.
        int[][] cases = {{0, 1}, {-2, 2}, {-1, 0}};
        // Every case runs on both entry classes, so Yodo1WXPayActivity must behave exactly like
        // WXPayEntryActivity.
        for (Class<? extends WXPayEntryActivity> type : List.of(WXPayEntryActivity.class, Yodo1WXPayActivity.class)) {
            for (int[] c : cases) {
                results.clear();
                payWith("{\"prepayid\":\"p1\"}");
                WXPayEntryActivity entry = Robolectric.buildActivity(type).setup().get();
                PayResp resp = new PayResp();
                resp.errCode = c[0];
                resp.transaction = "t1";
                entry.onResp(resp);
                idle();
                // The message is JSON echoing errCode and transaction, with the transaction
                // repeated as channelOrderId and type 5.
                assertEquals("[" + c[1] + "," + c[0] + ",{\"errCode\":" + c[0] + ",\"transaction\":\"t1\",\"channelOrderId\":\"t1\",\"type\":5}]", results.toString());
                assertTrue(entry.isFinishing());
            }
        }
        results.clear();
        payWith("{\"prepayid\":\"p1\"}");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // A response that is not a pay response reports nothing, yet the entry activity still
        // finishes.
        BaseResp auth = new SendAuth.Resp();
        entry.onResp(auth);
        idle();
        assertTrue(results.isEmpty());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void resumeWhilePayWaitsReportsCancelOnce() throws Exception {
        installWechat();
        payWith("{\"prepayid\":\"p1\"}");
        // A resume while a payment waits reports code 2 with status 0 once; the second resume
        // finds nothing waiting and adds nothing.
        basic.onActivityResume(activity);
        idle();
        basic.onActivityResume(activity);
        idle();
        assertEquals("[2,0,{\"status\":\"后台切换到应用,取消支付\"}]", results.toString());
    }
}
