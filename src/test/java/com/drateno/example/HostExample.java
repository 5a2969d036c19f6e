/*
 * Runs the whole host flow under Robolectric and prints what happens instead of asserting. It
 * first sets the online config. Then, for each payment channel, it loads the channel adapter by a
 * class name built from its code, creates the channel's basic and pay adapters and runs their
 * create hooks. It builds an order, pays against a canned server answer and polls the main looper
 * until the callback lands; for WECHAT it then plays WeChat's answer through WXPayEntryActivity.
 * Next, runAds walks each ad network through SDK start, video, interstitial, banner and splash,
 * and a ShareDialogBase subclass taps its second item once shown.
 */
package com.drateno.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.android.sdk.onlineconfig.Yodo1OnlineConfig;
import com.drateno.sdk.R;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.function.BasicAdapterBase;
import com.drateno.sdk.adapter.function.PayAdapterBase;
import com.drateno.sdk.pay.WXPayEntryActivity;
import com.drateno.sdk.share.ShareDialogBase;
import com.drateno.sdk.share.constants.Yodo1SNSType;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The host's part, which this project does not hold: hands in the config, loads channels and ad networks by code,
 * pays, shows ads and the share dialog, and prints every callback. The basic config is
 * drateno_games_config.properties on the test class path.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Every ad format carries ids for both gdt and Toutiao; here the Toutiao app id sits under the
     * interstitial section rather than the splash one.
     */
    private static final String ONLINE_CONFIG = "{\"Platform_AdsRefreshInterval\":\"15\",\"Platform_SplashAdShowTime\":\"3\","
            + "\"Platform_BannerAd\":{\"gdt\":{\"ad_gdt_banner_id_v2\":\"B2\"},\"Toutiao\":{\"ad_toutiao_banner_id\":\"TB1\"}},"
            + "\"Platform_InterstitialAd\":{\"gdt\":{\"ad_gdt_app_id\":\"A1\",\"ad_gdt_interstitial_id_v2\":\"I2\"},"
            + "\"Toutiao\":{\"ad_toutiao_appid\":\"T1\",\"ad_toutiao_fullscreenvideo_id\":\"TI1\"}},"
            + "\"Platform_VideoAd\":{\"gdt\":{\"ad_gdt_video_id\":\"V1\"},\"Toutiao\":{\"ad_toutiao_video_id\":\"TV1\"}},"
            + "\"Platform_SplashAd\":{\"gdt\":{\"ad_gdt_splash_id\":\"S1\"},\"Toutiao\":{\"ad_toutiao_splash_id\":\"TS1\"}}}";

    /**
     * Runs every task posted to the main looper, so callbacks that adapters post there fire before
     * the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs an accessible no-argument constructor; any reflection failure propagates and fails the
     * run.
     */
    private static Object create(Class<?> type) throws Exception {
        return type.getDeclaredConstructor().newInstance();
    }

    @Test
    public void run() throws Exception {
        Yodo1OnlineConfig.getInstance().setOnlineConfig(new JSONObject(ONLINE_CONFIG));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Channel classes are found by name: "ALIPAY" resolves to
        // com.drateno.sdk.channel.ChannelAdapterALIPAY.
        for (String code : List.of("WECHAT", "ALIPAY", "Drateno")) {
            ChannelAdapterBase channel = (ChannelAdapterBase) create(Class.forName("com.drateno.sdk.channel.ChannelAdapter" + code));
            BasicAdapterBase basic = (BasicAdapterBase) create(channel.getBasicAdapterClass());
            PayAdapterBase pay = (PayAdapterBase) create(channel.getPayAdapterClass());
            // Application hook, then activity hook, both before any payment.
            basic.onApplicationCreate(activity.getApplication());
            basic.onActivityCreate(activity);
            System.out.println("[" + code + "] channel " + channel.getChannelCode() + ", SDK version " + channel.getSDKVersion());
            ChannelPayInfo info = new ChannelPayInfo();
            info.setProductId("g1");
            info.setProductName("Pack");
            info.setProductDesc("Gems");
            info.setProductPrice(6);
            // The order id comes from the pay adapter itself; createOrderExtra is then printed
            // with a null second argument.
            info.setOrderId(pay.createOrderId(activity));
            System.out.println("[" + code + "] order id " + info.getOrderId() + ", extra " + pay.createOrderExtra(info, null));
            // The payment server's answer to the order, made up here.
            info.setResponse("WECHAT".equals(code) ? "{\"prepayid\":\"wx2014102720093955\"}" : "{\"payString\":\"app_id=2021000000000000&method=alipay.trade.app.pay&sign=abc\"}");
            // A one-element array lets the lambda set the flag while the local itself stays
            // effectively final.
            final boolean[] answered = {false};
            pay.pay(activity, info, null, "", null, (result, status, message) -> {
                answered[0] = true;
                System.out.println("[" + code + "] pay callback: code=" + result + " status=" + status + " message=" + message);
            });
            // At most 100 rounds of looper idling with 50 ms sleeps, about 5 seconds, stopping as
            // soon as the callback has run.
            for (int i = 0; i < 100 && !answered[0]; i++) {
                idle();
                Thread.sleep(50);
            }
            // A WeChat payment waits for WeChat's answer, so that answer is played into a freshly
            // built WXPayEntryActivity with errCode 0 and the order id as transaction.
            if ("WECHAT".equals(code)) {
                System.out.println("[WECHAT] WeChat answers the pay to WXPayEntryActivity: errCode 0");
                PayResp resp = new PayResp();
                resp.errCode = 0;
                resp.transaction = info.getOrderId();
                Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
                idle();
            }
        }
        // Ad adapter class names use the lowercased code: "Toutiao" resolves to
        // com.drateno.advert.adapter.AdvertAdaptertoutiao.
        for (String code : List.of("gdt", "Toutiao")) {
            runAds(activity, (AdapterAdvertBase) create(Class.forName("com.drateno.advert.adapter.AdvertAdapter" + code.toLowerCase())));
        }
        // show() opens the dialog and then clicks position 1, the second network in the list, so
        // onSnsSelected prints that type; onExit would print only if the dialog were closed
        // through its exit button.
        new ShareDialogBase(activity, List.of(Yodo1SNSType.Yodo1SNSTypeWeixinMoments, Yodo1SNSType.Yodo1SNSTypeTencentQQ, Yodo1SNSType.Yodo1SNSTypeFacebook)) {
            @Override
            public void show() {
                super.show();
                System.out.println("[share] dialog shown, tapping the second item");
                // dialog is the AlertDialog field that super.show() has just filled in.
                GridView grid = dialog.findViewById(R.id.cashier_gv_btns_share);
                grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
            }

            @Override
            protected void onSnsSelected(Yodo1SNSType snsType) {
                System.out.println("[share] onSnsSelected: " + snsType);
            }

            @Override
            protected void onExit() {
                System.out.println("[share] onExit");
            }
        }.show();
    }

    /**
     * Each call gets its own labelled Printer, so the output shows which call a callback answers.
     * The idle after initSdk lets the start report arrive before the video calls; the Toutiao
     * adapter throws if a reload runs before that report. Each idle after a reload lets the load
     * finish before the matching show.
     */
    private static void runAds(Activity activity, AdapterAdvertBase ads) {
        String tag = "[" + ads.getAdvertCode() + "] ";
        ads.initSdk(activity, new Printer(tag + "sdk init"));
        idle();
        ads.initVideoAd(activity, new Printer(tag + "video init"));
        ads.reloadVideoAdvert(activity, new Printer(tag + "video reload"));
        idle();
        ads.showVideoAdvert(activity, new Printer(tag + "video"));
        idle();
        ads.initInterstitialAd(activity, new Printer(tag + "interstitial init"));
        ads.reloadInterstitialAdvert(activity, new Printer(tag + "interstitial reload"));
        idle();
        ads.showIntersititalAdvert(activity, new Printer(tag + "interstitial"));
        idle();
        ads.initBannerAd(activity, new Printer(tag + "banner init"));
        idle();
        ads.showBanner(activity, new Printer(tag + "banner"));
        idle();
        ads.showSplashAdvert(activity, new Printer(tag + "splash"));
        idle();
    }

    /**
     * Prints each ad callback it receives.
     */
    private static class Printer implements Yodo1AdCallback, Yodo1AdInitializeCallback, Yodo1ReloadCallback {
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        /**
         * advertCode is not printed; the label already names the network.
         */
        @Override
        public void onEvent(int event, String advertCode) {
            System.out.println(name + " onEvent: " + event);
        }

        @Override
        public void onAdError(int code, String message, String advertCode) {
            System.out.println(name + " onAdError: " + code + " " + message);
        }

        @Override
        public void onInitializeSuccess(String advertCode) {
            System.out.println(name + " onInitializeSuccess");
        }

        @Override
        public void onInitializeFailed(int code, int subCode, String message, String advertCode) {
            System.out.println(name + " onInitializeFailed: " + code + "," + subCode + " " + message);
        }

        @Override
        public void onReloadSuccess(String advertCode) {
            System.out.println(name + " onReloadSuccess");
        }

        @Override
        public void onReloadFailed(int code, int subCode, String message, String advertCode) {
            System.out.println(name + " onReloadFailed: " + code + "," + subCode + " " + message);
        }
    }
}
