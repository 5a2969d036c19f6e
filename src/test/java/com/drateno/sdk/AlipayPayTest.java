/*
 * Checks the Alipay pay channel, borrowing channel lookup and looper idling from WechatPayTest.
 * Setup builds the channel's basic and pay adapters by reflection and runs their application and
 * activity hooks. payWith runs one payment against a given server answer and waits for its
 * callbacks. The tests check the SDK version, how pay reports good and bad order answers, and the
 * fixed order extra, channel version and query rule.
 */
package com.drateno.sdk;

import static com.drateno.sdk.WechatPayTest.channel;
import static com.drateno.sdk.WechatPayTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlipayPayTest {
    /**
     * Each callback appends "code,status,message"; payWith clears it before each payment.
     */
    private final List<String> results = new ArrayList<>();
    private ChannelAdapterBase channel;
    private Activity activity;
    private PayAdapterBase pay;

    @Before
    public void setUp() throws Exception {
        channel = channel("ALIPAY");
        BasicAdapterBase basic = (BasicAdapterBase) channel.getBasicAdapterClass().getDeclaredConstructor().newInstance();
        pay = (PayAdapterBase) channel.getPayAdapterClass().getDeclaredConstructor().newInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        basic.onApplicationCreate(activity.getApplication());
        basic.onActivityCreate(activity);
    }

    private String payWith(String response) throws InterruptedException {
        results.clear();
        ChannelPayInfo info = new ChannelPayInfo();
        info.setOrderId("o1");
        info.setResponse(response);
        pay.pay(activity, info, null, "", null, (code, status, message) -> results.add(code + "," + status + "," + message));
        // Up to 100 rounds of looper idling with 50 ms sleeps, about 5 seconds, ending once
        // anything is reported; joining with "|" would expose a second callback.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            idle();
            Thread.sleep(50);
        }
        return String.join("|", results);
    }

    @Test
    public void paysThroughAlipaySdk() throws Exception {
        assertEquals("ALIPAY", channel.getChannelCode());
        // The reported version must equal the Alipay SDK's own PayTask version and be dotted
        // digits.
        assertEquals(new PayTask(activity).getVersion(), channel.getSDKVersion());
        assertTrue(channel.getSDKVersion().matches("\\d+(\\.\\d+)+"));
        // No Alipay app here: the SDK answers unpaid, and that answer is reported.
        String result = payWith("{\"payString\":\"app_id=2021000000000000&method=alipay.trade.app.pay&sign=abc\"}");
        // Code 0 with a non-zero status, unlike the status 0 a failed launch reports below.
        assertTrue(result, result.matches("0,[1-9]\\d*,.*"));
        assertEquals("alipay launch error", "0,0,alipay launch error", payWith("{\"error\":\"x\"}"));
        // An order response that is not JSON fails the same way instead of leaving the caller waiting.
        assertEquals("0,0,alipay launch error", payWith("not json"));
    }

    @Test
    public void orderExtraAndQueryRules() {
        ChannelPayInfo info = new ChannelPayInfo();
        info.setProductDesc("Gems");
        info.setProductId("g1");
        info.setProductName("Pack");
        info.setProductPrice(6);
        // Worked example: desc Gems becomes body, id g1 becomes productCode, name Pack becomes
        // subject and price 6 becomes amount, in that order; the second argument may be null.
        assertEquals("body=Gems&productCode=g1&subject=Pack&amount=6", pay.createOrderExtra(info, null));
        assertEquals("2", pay.getChannelVersion(activity));
        assertTrue(pay.needQueryOrder(activity));
    }
}
