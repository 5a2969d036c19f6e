/*
 * Drives the Toutiao ad adapter, loaded by code from a JSON config through AdEvents, against a
 * Robolectric activity and checks the callback strings the AdEvents recorder yields. Each test
 * starts the SDK first, through initialized, which also consumes the "init" report, and then
 * exercises one ad format: init, reload, show and the loaded flags. It also checks the failure
 * strings produced when the config lacks that format's id. CONFIG holds every id; NO_IDS holds
 * only the app id, so the SDK starts while the banner, video and splash loads fail.
 */
package com.drateno.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drateno.android.sdk.onlineconfig.Yodo1OnlineConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoAdvertTest {
    /**
     * The app id sits only under the splash section, and that alone is enough for initSdk to
     * succeed, as NO_IDS shows.
     */
    private static final String CONFIG = "{\"Platform_SplashAd\":{\"Toutiao\":{\"ad_toutiao_appid\":\"T1\",\"ad_toutiao_splash_id\":\"TS1\"}},"
            + "\"Platform_VideoAd\":{\"Toutiao\":{\"ad_toutiao_video_id\":\"TV1\"}},"
            + "\"Platform_InterstitialAd\":{\"Toutiao\":{\"ad_toutiao_fullscreenvideo_id\":\"TI1\"}},"
            + "\"Platform_BannerAd\":{\"Toutiao\":{\"ad_toutiao_banner_id\":\"TB1\"}}}";
    private static final String NO_IDS = "{\"Platform_SplashAd\":{\"Toutiao\":{\"ad_toutiao_appid\":\"T1\"}}}";
    /**
     * One recorder receives the callbacks of every adapter a test creates, including the second
     * adapter built from NO_IDS.
     */
    private final AdEvents events = new AdEvents();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns an adapter whose SDK has started, with the start report already consumed so the
     * caller's next take() sees only its own events.
     */
    private AdapterAdvertBase initialized(String config) throws Exception {
        AdapterAdvertBase toutiao = AdEvents.load("Toutiao", config);
        toutiao.initSdk(activity, events);
        assertEquals("init", events.take());
        return toutiao;
    }

    @Test
    public void initSdkReportsOnceTheSdkStarts() throws Exception {
        AdapterAdvertBase toutiao = AdEvents.load("Toutiao", CONFIG);
        assertEquals("Toutiao", toutiao.getAdvertCode());
        // initSdk reports nothing synchronously: the list is still empty right after the call, and
        // a video reload attempted before the start report arrives throws.
        toutiao.initSdk(activity, events);
        assertTrue(events.events.isEmpty());
        assertThrows(RuntimeException.class, () -> toutiao.reloadVideoAdvert(activity, events));
        // The start report arrives after the call returns and is what take() then yields.
        assertEquals("init", events.take());
        // Starting again reports success a second time rather than staying silent.
        toutiao.initSdk(activity, events);
        assertEquals("init", events.take());
        // An empty config has no app id, so the start fails with 5,0.
        AdEvents.load("Toutiao", "{}").initSdk(activity, events);
        assertEquals("initFailed5,0", events.take());
    }

    @Test
    public void bannerLoadsRendersAndShowsAtItsAlignment() throws Exception {
        AdapterAdvertBase toutiao = initialized(CONFIG);
        toutiao.initBannerAd(activity, events);
        assertEquals("init", events.take());
        assertTrue(toutiao.hasLoadBanner());
        // 4 | 32 ends up as Gravity.RIGHT | Gravity.BOTTOM on the shown view; later 2 | 8 ends up
        // as CENTER_HORIZONTAL | TOP.
        toutiao.setBannerAlign(activity, 4 | 32);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is expected at the index equal to the old child count, that is, appended to
        // the content view.
        int before = content.getChildCount();
        toutiao.showBanner(activity, events);
        assertEquals("event4", events.take());
        View banner = content.getChildAt(before);
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Hiding only sets GONE; the view stays attached, and the next showBanner makes it visible
        // and reapplies the current alignment.
        toutiao.hideBanner(activity);
        assertEquals(View.GONE, banner.getVisibility());
        toutiao.setBannerAlign(activity, 2 | 8);
        toutiao.showBanner(activity, events);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Removing hides the view but leaves it attached to content; only hasLoadBanner turns
        // false.
        toutiao.removeBanner(activity);
        assertEquals(View.GONE, banner.getVisibility());
        assertSame(content, banner.getParent());
        assertFalse(toutiao.hasLoadBanner());
        // A second init loads a new ad, whose view takes the old one's place on the next show.
        toutiao.initBannerAd(activity, events);
        assertEquals("init", events.take());
        toutiao.showBanner(activity, events);
        assertEquals("event4", events.take());
        View renewed = content.getChildAt(before);
        assertNotSame(banner, renewed);
        // The old view is detached and the new one takes its index.
        assertNull(banner.getParent());
        assertEquals(View.VISIBLE, renewed.getVisibility());
        initialized(NO_IDS).initBannerAd(activity, events);
        assertEquals("initFailed5,0", events.take());
    }

    @Test
    public void fullScreenInterstitialLoadsAndShows() throws Exception {
        AdapterAdvertBase toutiao = initialized(CONFIG);
        toutiao.initInterstitialAd(activity, events);
        assertEquals("init", events.take());
        // Showing before any reload fails with error2.
        toutiao.showIntersititalAdvert(activity, events);
        assertEquals("error2", events.take());
        toutiao.reloadInterstitialAdvert(activity, events);
        assertEquals("reload", events.take());
        assertTrue(toutiao.interstitialAdvertIsLoaded(activity));
        toutiao.showIntersititalAdvert(activity, events);
        // A show reports event4 then event0 and clears the loaded flag, so the next show needs
        // another reload.
        assertEquals("event4 event0", events.take());
        assertFalse(toutiao.interstitialAdvertIsLoaded(activity));
    }

    @Test
    public void rewardedVideoLoadsOnceShowsAndRewards() throws Exception {
        AdapterAdvertBase toutiao = initialized(CONFIG);
        toutiao.initVideoAd(activity, events);
        assertEquals("init", events.take());
        toutiao.showVideoAdvert(activity, events);
        assertEquals("error2", events.take());
        // Two back-to-back reloads yield a single reload report.
        toutiao.reloadVideoAdvert(activity, events);
        toutiao.reloadVideoAdvert(activity, events);
        assertEquals("reload", events.take());
        assertTrue(toutiao.videoAdvertIsLoaded(activity));
        toutiao.showVideoAdvert(activity, events);
        // The rewarded video adds event5 between event4 and event0, which the interstitial show
        // does not report.
        assertEquals("event4 event5 event0", events.take());
        assertFalse(toutiao.videoAdvertIsLoaded(activity));
        AdapterAdvertBase noIds = initialized(NO_IDS);
        noIds.initVideoAd(activity, events);
        assertEquals("initFailed5,0", events.take());
        // A failed load does not hold back the next request.
        noIds.reloadVideoAdvert(activity, events);
        assertEquals("reloadFailed6", events.take());
        // After the online config gains the ids, the same adapter inits and loads, so the video id
        // is read at initVideoAd time and not when the adapter was created.
        Yodo1OnlineConfig.getInstance().setOnlineConfig(new JSONObject(CONFIG));
        noIds.initVideoAd(activity, events);
        assertEquals("init", events.take());
        noIds.reloadVideoAdvert(activity, events);
        assertEquals("reload", events.take());
    }

    @Test
    public void splashLoadsRendersIntoTheDecorView() throws Exception {
        // The splash runs without initSdk and delivers its whole sequence, event3 event4 event6
        // event0, in one take.
        AdapterAdvertBase toutiao = AdEvents.load("Toutiao", CONFIG);
        toutiao.showSplashAdvert(activity, events);
        assertEquals("event3 event4 event6 event0", events.take());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // It renders into the window's decor view, which then holds exactly one child.
        assertEquals(1, decor.getChildCount());
        // With no splash id, the show reports error5.
        initialized(NO_IDS).showSplashAdvert(activity, events);
        assertEquals("error5", events.take());
    }

    @Test
    public void lifecycleCallsWorkBeforeTheSdkStarts() throws Exception {
        // No assertions: the test passes as long as none of these calls throws before the SDK has
        // started.
        AdapterAdvertBase toutiao = AdEvents.load("Toutiao", CONFIG);
        toutiao.onCreateApplication(activity.getApplication());
        toutiao.onCreate(activity);
        toutiao.setPersonal(activity, true);
        toutiao.getAdapterVersion();
        toutiao.onDestroy(activity);
    }
}
