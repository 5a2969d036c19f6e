/*
 * Tests the gdt ad adapter under Robolectric against a real activity's content view. Each test
 * loads the adapter by code through AdEvents with a chosen online config. Each check compares the
 * callback sequence that events.take() returns once the main looper has run. CONFIG carries v2
 * banner and interstitial ids plus video and splash ids; the other tests pass smaller configs to
 * reach the v1 path or the missing-id path.
 */
package com.drateno.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.comm.managers.setting.GlobalSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GdtAdvertTest {
    /**
     * The app id sits only under Platform_VideoAd here, yet it serves every ad type.
     * initSdkFindsTheAppIdOrFails finds it under Platform_BannerAd. The splash show time "x" is
     * not a number, and the splash test still sees the splash show and close.
     */
    private static final String CONFIG = "{\"Platform_AdsRefreshInterval\":\"15\",\"Platform_SplashAdShowTime\":\"x\","
            + "\"Platform_VideoAd\":{\"gdt\":{\"ad_gdt_app_id\":\"A1\",\"ad_gdt_video_id\":\"V1\"}},"
            + "\"Platform_InterstitialAd\":{\"gdt\":{\"ad_gdt_interstitial_id_v2\":\"I2\"}},"
            + "\"Platform_BannerAd\":{\"gdt\":{\"ad_gdt_banner_id_v2\":\"B2\"}},"
            + "\"Platform_SplashAd\":{\"gdt\":{\"ad_gdt_splash_id\":\"S1\"}}}";
    /**
     * A single recorder is shared by every call in a test. take() empties it, so each check sees
     * only what happened since the previous take().
     */
    private final AdEvents events = new AdEvents();
    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so its content view exists
        // before any ad is added.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * Consumes the "init" answer, so the test's first take() starts empty.
     */
    private AdapterAdvertBase initialized(String config) throws Exception {
        AdapterAdvertBase gdt = AdEvents.load("gdt", config);
        gdt.initSdk(activity, events);
        assertEquals("init", events.take());
        return gdt;
    }

    @Test
    public void initSdkFindsTheAppIdOrFails() throws Exception {
        AdapterAdvertBase gdt = AdEvents.load("gdt", "{\"Platform_BannerAd\":{\"gdt\":{\"ad_gdt_app_id\":\"A1\"}}}");
        assertEquals("gdt", gdt.getAdvertCode());
        gdt.initSdk(activity, events);
        // A second setup answers again instead of being skipped, which gives "init init".
        gdt.initSdk(activity, events);
        assertEquals("init init", events.take());
        AdEvents.load("gdt", "{\"Platform_VideoAd\":{\"gdt\":{}}}").initSdk(activity, events);
        // An empty gdt object has no app id, so setup fails with code 5 and subCode 0.
        assertEquals("initFailed5,0", events.take());
    }

    @Test
    public void bannerV2ShowsAtItsAlignment() throws Exception {
        AdapterAdvertBase gdt = initialized(CONFIG);
        gdt.showBanner(activity, events);
        // Showing before initBannerAd reports error 0.
        assertEquals("error0", events.take());
        gdt.initBannerAd(activity, events);
        assertEquals("init", events.take());
        assertTrue(gdt.hasLoadBanner());
        // 1 | 8 = 9, which gives Gravity.LEFT | Gravity.TOP.
        gdt.setBannerAlign(activity, 1 | 8);
        int before = content.getChildCount();
        gdt.showBanner(activity, events);
        assertEquals("event4", events.take());
        View banner = content.getChildAt(before);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.LEFT | Gravity.TOP, params.gravity);
        // The width is 320 dp in pixels, which shows the banner is placed through
        // setYodo1BannerLayoutForSize.
        assertEquals(Math.round(320 * activity.getResources().getDisplayMetrics().density), params.width);
        // Hiding detaches the banner view. Showing again re-adds the same view instance to
        // content.
        gdt.hideBanner(activity);
        assertNull(banner.getParent());
        gdt.showBanner(activity, events);
        assertSame(content, banner.getParent());
        gdt.removeBanner(activity);
        assertNull(banner.getParent());
        // removeBanner also clears the loaded state, so a new initBannerAd is needed before the
        // next show.
        assertFalse(gdt.hasLoadBanner());
    }

    @Test
    public void bannerV1OnlyOrNoId() throws Exception {
        // Only a v1 banner id is given. Setup succeeds, but showing answers error 0 and adds
        // nothing to content.
        AdapterAdvertBase gdt = initialized("{\"Platform_BannerAd\":{\"gdt\":{\"ad_gdt_app_id\":\"A1\",\"ad_gdt_banner_id\":\"B1\"}}}");
        int before = content.getChildCount();
        gdt.initBannerAd(activity, events);
        assertEquals("init", events.take());
        gdt.showBanner(activity, events);
        assertEquals("error0", events.take());
        assertEquals(before, content.getChildCount());
        // No banner id under any type, so initBannerAd fails with code 5 and subCode 0.
        gdt = initialized("{\"Platform_VideoAd\":{\"gdt\":{\"ad_gdt_app_id\":\"A1\"}}}");
        gdt.initBannerAd(activity, events);
        assertEquals("initFailed5,0", events.take());
    }

    @Test
    public void interstitialV2LoadsAndShows() throws Exception {
        AdapterAdvertBase gdt = initialized(CONFIG);
        gdt.initInterstitialAd(activity, events);
        assertEquals("init", events.take());
        // Setup alone loads nothing; only a reload makes an interstitial ready.
        assertFalse(gdt.interstitialAdvertIsLoaded(activity));
        gdt.reloadInterstitialAdvert(activity, events);
        assertEquals("reload", events.take());
        assertTrue(gdt.interstitialAdvertIsLoaded(activity));
        gdt.showIntersititalAdvert(activity, events);
        // A show answers event 4 and then event 0, and consumes the ad.
        assertEquals("event4 event0", events.take());
        assertFalse(gdt.interstitialAdvertIsLoaded(activity));
        // Destroying the activity drops the ad: showing then reports it is not cached.
        gdt.reloadInterstitialAdvert(activity, events);
        // Discards the reload answer so that only the show after onDestroy is checked.
        events.take();
        gdt.onDestroy(activity);
        gdt.showIntersititalAdvert(activity, events);
        assertEquals("error3", events.take());
    }

    @Test
    public void interstitialV1ShowsInItsContainer() throws Exception {
        AdapterAdvertBase gdt = initialized("{\"Platform_InterstitialAd\":{\"gdt\":{\"ad_gdt_app_id\":\"A1\",\"ad_gdt_interstitial_id\":\"N1\"}}}");
        gdt.initInterstitialAd(activity, events);
        assertEquals("init", events.take());
        // With a v1 id, setup adds a RelativeLayout to content, which is its last child at this
        // point.
        RelativeLayout container = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        gdt.showIntersititalAdvert(activity, events);
        // Showing before any reload answers error 3.
        assertEquals("error3", events.take());
        gdt.reloadInterstitialAdvert(activity, events);
        assertEquals("reload", events.take());
        assertTrue(gdt.interstitialAdvertIsLoaded(activity));
        gdt.showIntersititalAdvert(activity, events);
        // This is checked before take() runs the looper, so the ad view enters the container
        // during the show call itself. After the events are taken, the container is emptied and
        // hidden.
        assertEquals(1, container.getChildCount());
        assertEquals("event4 event0", events.take());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        // A loaded ad whose view is no longer valid is not loaded.
        gdt.reloadInterstitialAdvert(activity, events);
        assertEquals("reload", events.take());
        gdt.onDestroy(activity);
        assertFalse(gdt.interstitialAdvertIsLoaded(activity));
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewards() throws Exception {
        AdapterAdvertBase gdt = initialized(CONFIG);
        gdt.initVideoAd(activity, events);
        assertEquals("init", events.take());
        gdt.showVideoAdvert(activity, events);
        // Showing before a reload answers error 2.
        assertEquals("error2", events.take());
        gdt.reloadVideoAdvert(activity, events);
        assertEquals("reload", events.take());
        assertTrue(gdt.videoAdvertIsLoaded(activity));
        gdt.showVideoAdvert(activity, events);
        // Shown already, before its close arrives: refused, and the flag is cleared.
        gdt.showVideoAdvert(activity, events);
        // The second show is refused synchronously, so error 2 comes first. The first show's
        // events 4, 5 and 0 arrive afterwards from the looper.
        assertEquals("error2 event4 event5 event0", events.take());
        assertFalse(gdt.videoAdvertIsLoaded(activity));
        // A gdt object without an app id makes video setup fail with code 5 and subCode 0.
        AdEvents.load("gdt", "{\"Platform_VideoAd\":{\"gdt\":{}}}").initVideoAd(activity, events);
        assertEquals("initFailed5,0", events.take());
    }

    @Test
    public void splashShowsInContentAndDismisses() throws Exception {
        AdapterAdvertBase gdt = initialized(CONFIG);
        int before = content.getChildCount();
        gdt.showSplashAdvert(activity, events);
        // The splash answers events 4 and 0 and then leaves content with its former child count,
        // so the splash view is removed on close.
        assertEquals("event4 event0", events.take());
        assertEquals(before, content.getChildCount());
        // The app id is present but no splash id, which gives error 5.
        initialized("{\"Platform_VideoAd\":{\"gdt\":{\"ad_gdt_app_id\":\"A1\"}}}").showSplashAdvert(activity, events);
        assertEquals("error5", events.take());
        // With no app id the SDK cannot start, and the splash caller hears so.
        AdEvents.load("gdt", "{}").showSplashAdvert(activity, events);
        assertEquals("error5", events.take());
    }

    @Test
    public void lifecycleCallsReachTheSdk() throws Exception {
        AdapterAdvertBase gdt = initialized(CONFIG);
        // These two lifecycle calls are only checked not to throw; only setPersonal's effect is
        // asserted.
        gdt.onCreateApplication(activity.getApplication());
        gdt.onCreate(activity);
        // The SDK's state 0 allows personalised ads and 1 turns them off.
        gdt.setPersonal(activity, true);
        assertEquals(0, GlobalSetting.getPersonalizedState());
        gdt.setPersonal(activity, false);
        assertEquals(1, GlobalSetting.getPersonalizedState());
    }
}
