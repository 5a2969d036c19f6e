package com.drateno.advert.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.banner.Yodo1BannerAlign;
import com.drateno.advert.onlineconfig.Yodo1OnlineConfigAgent;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.android.sdk.onlineconfig.Yodo1OnlineConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the "gdt" network that maps the base ad lifecycle onto the SDK's banner,
 * interstitial (V1 native-express or V2 unified), rewarded video and splash ads.
 */
public class AdvertAdaptergdt extends AdapterAdvertBase {
    /**
     * The ids are static, so they are shared by all instances and kept after the activity goes
     * away.
     */
    private static String videoId;
    private static String interstitialId;
    private static String interstitialV2Id;
    private static String splashId;
    private UnifiedInterstitialAD interstitialAd = null;
    private UnifiedBannerView bannerView;
    private ADSize interstitialAdSize;
    private RewardVideoAD rewardVideoAd;
    private NativeExpressADView nativeExpressAdView;
    private RelativeLayout interstitialContainer;
    private int bannerAlign = 34;
    private SplashAD splashAd;
    /**
     * In milliseconds. It is overwritten from config on each splash request.
     */
    private int splashTimeout = 3000;
    private boolean bannerV2Enabled = false;

    /**
     * Does nothing if the view is null or has no parent. Only a ViewGroup parent is detached from.
     */
    private void removeViewFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private boolean checkBannerV1Id(Activity activity) {
        String v1Id = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_BannerAd, getAdvertCode(), "ad_gdt_banner_id");
        if (TextUtils.isEmpty(v1Id)) {
            return false;
        }
        YLog.e("[AdvertAdaptergdt]","BannerV1 not used.Please use BannerV2 instead." + "v1Id:" + v1Id);
        return true;
    }

    private boolean initBannerV2(Activity activity, int refreshInterval) {
        String bannerPosId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_BannerAd, getAdvertCode(), "ad_gdt_banner_id_v2");
        if (TextUtils.isEmpty(bannerPosId)) {
            return false;
        }
        YLog.i("[AdvertAdaptergdt]", "Initialize banner(V2) ad successful, bannerPosId:" + bannerPosId);
        // The view is created and its loading started only once. Later calls keep the existing
        // view and its refresh interval.
        if (bannerView == null) {
            bannerView = new UnifiedBannerView(activity, bannerPosId, bannerListener);
            bannerView.setRefresh(refreshInterval);
            bannerView.loadAD();
        }
        return true;
    }

    /**
     * V1 counts as configured only when the id is non-empty and not the literal text "null". When
     * it is configured, V1 wins over V2 even if both ids are set. Init, reload, show and the
     * loaded check all branch on this, so they always agree on one variant.
     */
    private boolean isInterstitialV1Configured(){
        return !TextUtils.isEmpty(interstitialId) && !TextUtils.equals(interstitialId, "null");
    }

    @Override
    public String getAdapterVersion() {
        return "4.580.1450.0";
    }

    @Override
    public String getAdvertCode() {
        return "gdt";
    }

    @Override
    public String getSdkVersion() {
        return getAdapterVersion();
    }

    @Override
    public boolean hasLoadBanner() {
        return isBannerLoaded();
    }

    /**
     * Only detaches the banner. The view is kept for a later showBanner; removeBanner destroys it.
     */
    @Override
    public void hideBanner(Activity context) {
        YLog.i("[AdvertAdaptergdt]", "Hide banner ad...");
        if (bannerV2Enabled && bannerView != null) {
            Yodo1BannerAlign.removeYodo1BannerLayout(context, bannerView);
        }
    }

    @Override
    public void initBannerAd(final Activity context, Yodo1AdInitializeCallback initializeCallback) {
        if (isBannerInitialized() || initializeCallback == null){
            return;
        }
        int refreshInterval = Integer.parseInt(Yodo1OnlineConfig.getInstance().getConfigParam("Platform_AdsRefreshInterval", "15"));
        // V2 is tried first. If only a V1 id exists, init still reports success but
        // bannerV2Enabled stays false, so no banner view is created and show, hide and remove do
        // no layout work.
        boolean initV2 = initBannerV2(context, refreshInterval);
        if (initV2){
            bannerV2Enabled = true;
            setBannerInitialized(true);
            initializeCallback.onInitializeSuccess(getAdvertCode());
        }else if (checkBannerV1Id(context)){
            bannerV2Enabled = false;
            setBannerInitialized(true);
            initializeCallback.onInitializeSuccess(getAdvertCode());
        }else {
            initializeCallback.onInitializeFailed(5, 0, "BANNER ID is null", getAdvertCode());
        }
    }

    @Override
    public void initInterstitialAd(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        // The base class runs before the initialized guard, so it runs on every call, including
        // repeats.
        super.initInterstitialAd(activity, initializeCallback);
        if (isInterInitialized() || initializeCallback == null) {
            return;
        }
        interstitialId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, getAdvertCode(), "ad_gdt_interstitial_id");
        interstitialV2Id = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, getAdvertCode(), "ad_gdt_interstitial_id_v2");
        if ((TextUtils.isEmpty(interstitialId))&&(TextUtils.isEmpty(interstitialV2Id))) {
            YLog.i("[AdvertAdaptergdt]", "Initialize interstitial ad failure, INTERSTITIAL_ID and INTERSTITIAL_V2_ID is null");
            initializeCallback.onInitializeFailed(5, 0, "INTERSTITIAL_ID is null", getAdvertCode());
            return;
        }
        YLog.i("[AdvertAdaptergdt]", "Initialize interstitial ad successful, INTERSTITIAL_ID: " + interstitialId + ", INTERSTITIAL_V2_ID: " + interstitialV2Id);
        // V1 needs a full-screen RelativeLayout in the activity's content view to host the native
        // ad. V2 hands display to UnifiedInterstitialAD and needs no container.
        if (isInterstitialV1Configured()) {
            final FrameLayout contentLayout = activity.findViewById(android.R.id.content);
            interstitialContainer = new RelativeLayout(activity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            interstitialContainer.setLayoutParams(layoutParams);
            contentLayout.addView(interstitialContainer);
            int orientation = activity.getResources().getConfiguration().orientation;
            // Portrait uses full width; any other orientation uses a fixed width of 340.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                YLog.i("[AdvertAdaptergdt]", "initInterstitialAd 竖屏广告");
                interstitialAdSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            } else {
                YLog.i("[AdvertAdaptergdt]", "initInterstitialAd 横屏广告");
                interstitialAdSize = new ADSize(340, ADSize.AUTO_HEIGHT);
            }
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, interstitialV2Id, interstitialListener);
            interstitialAd.setMediaListener(mUnifiedInterstitialMediaListener);
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayMuted(false);
            builder.setAutoPlayPolicy(1);
            interstitialAd.setVideoOption(builder.build());
        }
        setInterInitialized(true);
        initializeCallback.onInitializeSuccess(getAdvertCode());
    }

    @Override
    public void initSdk(Activity context, Yodo1AdInitializeCallback initializeCallback) {
        if (initializeCallback == null) {
            return;
        }
        // Repeat calls only re-report success and do not call GDTAdSdk.init a second time.
        if (isInitialized()) {
            initializeCallback.onInitializeSuccess(getAdvertCode());
            return;
        }
        // The app id is searched for in the interstitial, then video, then banner config, and the
        // first non-empty value is used.
        String appId = Yodo1OnlineConfigAgent.getKeyConfigParam(context, Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, getAdvertCode(), "ad_gdt_app_id");
        if (TextUtils.isEmpty(appId)) {
            appId = Yodo1OnlineConfigAgent.getKeyConfigParam(context, Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, getAdvertCode(), "ad_gdt_app_id");
        }
        if (TextUtils.isEmpty(appId)) {
            appId = Yodo1OnlineConfigAgent.getKeyConfigParam(context, Yodo1OnlineConfigAgent.AdvertType.Platform_BannerAd, getAdvertCode(), "ad_gdt_app_id");
        }
        if (TextUtils.isEmpty(appId)) {
            YLog.i("[AdvertAdaptergdt]", "Initialize sdk failure, APP_ID is null.");
            initializeCallback.onInitializeFailed(5, 0, "APP_ID is null", getAdvertCode());
        } else {
            YLog.i("[AdvertAdaptergdt]", "Initialize sdk successful, APP_ID: " + appId);
            GDTAdSdk.init(context, appId);
            setInitialized(true);
            initializeCallback.onInitializeSuccess(getAdvertCode());
            GlobalSetting.setEnableCollectAppInstallStatus(false);
        }
    }

    @Override
    public void initVideoAd(final Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        if (isVideoInitialized() || initializeCallback == null) {
            return;
        }
        videoId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, getAdvertCode(), "ad_gdt_video_id");
        if (TextUtils.isEmpty(videoId)) {
            YLog.i("[AdvertAdaptergdt]", "Initialize rewarded video ad failure, VIDEO_ID is null");
            initializeCallback.onInitializeFailed(5, 0, "VIDEO_ID is null", getAdvertCode());
        } else {
            YLog.i("[AdvertAdaptergdt]", "Initialize rewarded video ad successful, VIDEO_ID: " + videoId);
            rewardVideoAd = new RewardVideoAD(activity, videoId, rewardVideoListener);
            setVideoInitialized(true);
            initializeCallback.onInitializeSuccess(getAdvertCode());
        }
    }

    @Override
    public boolean interstitialAdvertIsLoaded(Activity activity) {
        if (isInterstitialV1Configured()){
            // Both the adapter's loaded flag and the SDK's own validity must hold. An ad that has
            // expired since loading reports not loaded.
            return nativeExpressAdView != null && isInterLoaded() && nativeExpressAdView.isValid();
        }else {
            return interstitialAd != null && isInterLoaded() && interstitialAd.isValid();
        }
    }

    @Override
    public void onCreate(Activity activity) {
        // Reading mac_address is refused and android_id is allowed.
        Map<String,Boolean> map =new HashMap<String,Boolean>();
        map.put("mac_address",false);
        map.put("android_id",true);
        GlobalSetting.setAgreeReadPrivacyInfo(map);//设置需要某个隐私数据
        YLog.i("[AdvertAdaptergdt]","onActivityCreate,setAgreeReadPrivacyInfo");
    }

    @Override
    public void onCreateApplication(Application application) {
        GlobalSetting.setEnableCollectAppInstallStatus(false);//隐藏应用安装列表获取
        YLog.i("[AdvertAdaptergdt]","onCreateApplication,setEnableCollectAppInstallStatus-false");
    }

    @Override
    public void onDestroy(Activity context) {
        if (nativeExpressAdView != null) {
            nativeExpressAdView.destroy();
        }
        // Nulled after destroy, so a later reload does nothing and a later show reports an error
        // instead of touching a destroyed ad.
        if (interstitialAd!=null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onPause(Activity context) {

    }

    @Override
    public void onResume(Activity context) {

    }

    @Override
    public void reloadInterstitialAdvert(final Activity context, final Yodo1ReloadCallback interCallback) {
        YLog.i("[AdvertAdaptergdt]", "Loading interstitial ad...");
        setInterLoaded(false);
        setReloadInterCallback(interCallback);
        if (isInterstitialV1Configured()) {
            NativeExpressAD nativeExpressAD = new NativeExpressAD(context, interstitialAdSize, interstitialId, nativeExpressListener);
            nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(false).build());
            nativeExpressAD.loadAD(1);
        } else {
            if (interstitialAd != null) {
                interstitialAd.loadFullScreenAD();
            }
        }
    }

    @Override
    public void reloadVideoAdvert(final Activity context, Yodo1ReloadCallback videoCallback) {
        setReloadVideoCallback(videoCallback);
        YLog.i("[AdvertAdaptergdt]", "Loading rewarded video ad...");
        // The instance can be missing here if initVideoAd never succeeded, so it is rebuilt from
        // the static videoId before loading.
        if (rewardVideoAd == null) {
            rewardVideoAd = new RewardVideoAD(context, videoId, rewardVideoListener);
        }
        // Cleared before loadAD so a flag from an earlier ad cannot survive the new request. Only
        // onVideoCached sets it back to true.
        setVideoLoaded(false);
        rewardVideoAd.loadAD();
    }

    @Override
    public void removeBanner(Activity context) {
        YLog.i("[AdvertAdaptergdt]", "Remove banner ad...");
        setBannerLoaded(false);
        // The view is destroyed and nulled after detaching, so it cannot be shown again.
        if (bannerV2Enabled && bannerView != null) {
            Yodo1BannerAlign.removeYodo1BannerLayout(context, bannerView);
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void setBannerAlign(Activity context, int align) {
        bannerAlign = align;
        YLog.i("[AdvertAdaptergdt]", "setBannerAlign align: " + align);
    }

    @Override
    public void setPersonal(Activity context, boolean personal) {
        // The SDK takes an int state: 0 allows personalised ads and 1 turns them off.
        GlobalSetting.setPersonalizedState(personal ? 0 : 1);
    }

    @Override
    public void showBanner(Activity context, Yodo1AdCallback advertCallback) {
        setBannerCallback(advertCallback);
        // The loaded flag is set only by bannerListener, so this reports an error until the V2
        // banner has received an ad.
        if (isBannerLoaded()) {
            YLog.i("[AdvertAdaptergdt]", "Showing banner ad...");
            if (bannerV2Enabled) {
                Yodo1BannerAlign.setYodo1BannerLayoutForSize(context, bannerView, bannerAlign);
            }
            advertCallback.onEvent(4, getAdvertCode());
        } else {
            advertCallback.onAdError(0, "", getAdvertCode());
        }
    }

    @Override
    public void showIntersititalAdvert(Activity activity, Yodo1AdCallback interCallback) {
        YLog.i("[AdvertAdaptergdt]", "Show interstitial ad...");
        setInterstitialCallback(interCallback);
        if (isInterstitialV1Configured()) {
            if (nativeExpressAdView != null) {
                nativeExpressAdView.setAdSize(interstitialAdSize);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                nativeExpressAdView.setLayoutParams(layoutParams);
                // A view that still has a parent throws when added to another ViewGroup, so the
                // cached ad view is detached first; it may still sit in the container from an
                // earlier show.
                removeViewFromParent(nativeExpressAdView);
                interstitialContainer.addView(nativeExpressAdView);
                nativeExpressAdView.render();
            } else {
                if (interCallback != null) {
                    interCallback.onAdError(3, "The AD has not been cached successfully, try again later.", getAdvertCode());
                }
            }
        } else {
            if (interstitialAd != null) {
                interstitialAd.showFullScreenAD(activity);
            } else {
                if (interCallback != null) {
                    interCallback.onAdError(3, "The AD has not been cached successfully, try again later.", getAdvertCode());
                }
            }
        }
        // The loaded flag is cleared after every show attempt, successful or not, so each
        // interstitial show needs a fresh reloadInterstitialAdvert call before
        // interstitialAdvertIsLoaded reports true again.
        setInterLoaded(false);
    }

    @Override
    public void showSplashAdvert(final Activity activity, final Yodo1AdCallback callback) {
        // Splash can be requested before any other ad type, so the SDK is initialized (or its
        // success re-reported) first, and the splash id is read only after that succeeds.
        initSdk(activity, new Yodo1AdInitializeCallback() {
            @Override
            public void onInitializeFailed(int code, int subCode, String errorMessage, String platformCode) {
                YLog.i("[AdvertAdaptergdt]", "SplashAD onInitializeFailed, adErrorMsg: " + errorMessage);
                callback.onAdError(code, errorMessage, getAdvertCode());
            }

            @Override
            public void onInitializeSuccess(String platformCode) {
                splashId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_SplashAd, getAdvertCode(), "ad_gdt_splash_id");
                if (TextUtils.isEmpty(splashId)) {
                    YLog.i("[AdvertAdaptergdt]", "Initialize splash ad failure, SPLASH_ID is null");
                    callback.onAdError(5, "splash_id is null", getAdvertCode());
                } else {
                    // The config value is in seconds and SplashAD takes milliseconds: "3" becomes
                    // 3000 and "5" becomes 5000. A non-numeric value falls back to 3000.
                    String splashTimeoutInSeconds = Yodo1OnlineConfig.getInstance().getConfigParam("Platform_SplashAdShowTime", "3");
                    try {
                        splashTimeout = Integer.parseInt(splashTimeoutInSeconds) * 1000;
                    } catch (NumberFormatException e) {
                        splashTimeout = 3000;
                        YLog.w("gdt fetchDelay exception, default data will be used");
                    }
                    YLog.i("[AdvertAdaptergdt]", "Showing splash ad...");
                    final ViewGroup contentLayout = activity.findViewById(android.R.id.content);
                    splashAd = new SplashAD(activity, splashId, new SplashADListener() {
                        @Override
                        public void onADClicked() {
                            YLog.i("[AdvertAdaptergdt]", "SplashAD onADClicked");
                            callback.onEvent(2, getAdvertCode());
                        }

                        @Override
                        public void onADDismissed() {
                            YLog.i("[AdvertAdaptergdt]", "SplashAD onADDismissed");
                            callback.onEvent(0, getAdvertCode());
                        }

                        @Override
                        public void onADExposure() {
                            YLog.i("[AdvertAdaptergdt]", "SplashAD onADExposure");
                        }

                        @Override
                        public void onADLoaded(long expireTimestamp) {
                            YLog.i("[AdvertAdaptergdt]", "SplashAD onADLoaded" + "," + "expireTimestamp: " + expireTimestamp);
                            // The field is assigned only after the constructor returns, so the
                            // null check covers a callback that arrives before that.
                            if (splashAd != null) {
                                splashAd.showFullScreenAd(contentLayout);
                            }
                        }

                        @Override
                        public void onADPresent() {
                            YLog.i("[AdvertAdaptergdt]", "SplashAD onADPresent");
                            callback.onEvent(4, getAdvertCode());
                        }

                        @Override
                        public void onADTick(long millisUntilFinished) {
                            YLog.i("[AdvertAdaptergdt]", "SplashAD onADTick, millisUntilFinished: " + millisUntilFinished);
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            YLog.i("[AdvertAdaptergdt]", "SplashAD onNoAD" + ", " + "errorCode: " + adError.getErrorCode() + ", errorMessage" + adError.getErrorMsg());
                            callback.onAdError(3, adError.getErrorMsg(), getAdvertCode());
                        }
                    }, splashTimeout);
                    // This only fetches. The ad is displayed from onADLoaded above, into the
                    // activity's content view.
                    splashAd.fetchFullScreenAdOnly();
                }
            }
        });
    }

    @Override
    public void showVideoAdvert(Activity activity, Yodo1AdCallback videoCallback) {
        setVideoCallback(videoCallback);
        YLog.i("[AdvertAdaptergdt]", "Showing rewarded video ad...");
        // The checks run in order: a loaded flag and an instance, then not already shown, then
        // still valid. An already-shown ad also clears the loaded flag, so the next call asks for
        // a reload.
        if (!isVideoLoaded() || rewardVideoAd == null) {
            videoCallback.onAdError(2, "成功加载广告后再进行广告展示", getAdvertCode());
            return;
        }
        if (rewardVideoAd.hasShown()) {
            setVideoLoaded(false);
            videoCallback.onAdError(2, "此条广告已经展示过，请再次请求广告后进行广告展示！", getAdvertCode());
            return;
        }
        if (rewardVideoAd.isValid()) {
            rewardVideoAd.showAD();
        } else {
            videoCallback.onAdError(2, "激励视频广告已过期，请再次请求广告后进行广告展示！", getAdvertCode());
        }
    }

    @Override
    public boolean videoAdvertIsLoaded(Activity activity) {
        return rewardVideoAd != null && isVideoLoaded();
    }

    private final NativeExpressAD.NativeExpressADListener nativeExpressListener = new NativeExpressAD.NativeExpressADListener() {

        @Override
        public void onADClicked(NativeExpressADView adView) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onADClicked");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(2, getAdvertCode());
            }
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onADExposure");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(4, getAdvertCode());
            }
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onAdClose");
            // Emptied and hidden on close, so the full-screen container does not stay over the
            // app's content.
            if (interstitialContainer != null && interstitialContainer.getChildCount() > 0) {
                interstitialContainer.removeAllViews();
                interstitialContainer.setVisibility(View.GONE);
            }
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onADLoaded, list size: " + (adList == null ? 0 : adList.size()));
            // An empty or null result returns before any callback, so the pending reload reports
            // neither success nor failure.
            if (adList == null || adList.size() == 0) {
                return;
            }
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadSuccess(getAdvertCode());
            }
            setInterLoaded(true);
            // The previously cached view is destroyed before it is replaced, so only one native ad
            // view is held at a time.
            if (nativeExpressAdView != null) {
                nativeExpressAdView.destroy();
            }
            // A previous close hides the container and empties it, so it is made visible and
            // cleared again before the new ad is shown.
            if (interstitialContainer.getVisibility() != View.VISIBLE) {
                interstitialContainer.setVisibility(View.VISIBLE);
            }
            if (interstitialContainer.getChildCount() > 0) {
                interstitialContainer.removeAllViews();
            }
            nativeExpressAdView = adList.get(0);
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onRenderFail");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onAdError(6, "Interstitial Ad onRenderFail", getAdvertCode());
            }
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onRenderSuccess");
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onADLeftApplication");
        }

        @Override
        public void onNoAD(AdError error) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAd onNoAD" + ", " + "errorCode: " + error.getErrorCode() + ", "
                    + "errorMessage" + error.getErrorMsg());
            setInterLoaded(false);
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadFailed(6, error.getErrorCode(), error.getErrorMsg(), getAdvertCode());
            }
        }
    };

    private final UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onADReceive id == " + interstitialV2Id);
            setInterLoaded(true);
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadSuccess(getAdvertCode());
            }
        }

        // Marks the ad loaded but does not call the reload callback; onADReceive has already done
        // that.
        @Override
        public void onVideoCached() {
            setInterLoaded(true);
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onVideoCached");
        }

        @Override
        public void onNoAD(AdError adError) {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onNoAD" + ", " + "reason: " + adError.getErrorCode() + " " + adError.getErrorMsg());
            setInterLoaded(false);
            if (getReloadInterCallback() != null) {
                // The V2 path passes 0 as the sub-code, while the V1 path passes the SDK error
                // code.
                getReloadInterCallback().onReloadFailed(6, 0, adError.getErrorMsg(), getAdvertCode());
            }
        }

        @Override
        public void onADOpened() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onADOpened");
        }

        @Override
        public void onADExposure() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onADExposure");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(4, getAdvertCode());
            }
        }

        @Override
        public void onADClicked() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onADClicked");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(2, getAdvertCode());
            }
        }

        @Override
        public void onADLeftApplication() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onADLeftApplication");

        }

        @Override
        public void onADClosed() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onADClosed");
            if (getInterstitialCallback() != null) {
                getInterstitialCallback().onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onRenderSuccess() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onRenderSuccess");
        }

        @Override
        public void onRenderFail() {
            YLog.i("[AdvertAdaptergdt]", "InterstitialAdV2 onRenderFail");
        }

    };

    private UnifiedInterstitialMediaListener mUnifiedInterstitialMediaListener = new UnifiedInterstitialMediaListener() {
        @Override
        public void onVideoInit() {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoInit");
        }

        @Override
        public void onVideoLoading() {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoLoading");
        }

        @Override
        public void onVideoReady(long videoDuration) {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoReady,videoDuration:" + videoDuration);
        }

        @Override
        public void onVideoStart() {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoStart");
        }

        @Override
        public void onVideoPause() {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoComplete");
        }

        @Override
        public void onVideoPageOpen() {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose() {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoPageClose");
        }

        @Override
        public void onVideoError(AdError adError) {
            YLog.i("[AdvertAdaptergdt]", "interstitialAdV2 onVideoError.adError:" + adError);
        }
    };

    private final RewardVideoADListener rewardVideoListener = new RewardVideoADListener() {

        @Override
        public void onVideoCached() {
            setVideoLoaded(true);
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onVideoCached");
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadSuccess(getAdvertCode());
            }
        }

        @Override
        public void onADLoad() {
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onADLoad");
        }

        @Override
        public void onADShow() {
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onADShow");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(4, getAdvertCode());
            }
        }

        @Override
        public void onADExpose() {
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onADExpose");
        }

        @Override
        public void onReward(Map<String, Object> map) {
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onReward，" + "map:" + map);
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(5, getAdvertCode());
            }
        }

        @Override
        public void onADClose() {
            // A closed rewarded ad cannot be shown again, so the flag is cleared and a reload is
            // needed.
            setVideoLoaded(false);
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onADClose");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onVideoComplete() {
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onVideoComplete");
        }

        @Override
        public void onADClick() {
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onADClick");
            if (getVideoCallback() != null) {
                getVideoCallback().onEvent(2, getAdvertCode());
            }

        }

        @Override
        public void onError(AdError adError) {
            setVideoLoaded(false);
            YLog.i("[AdvertAdaptergdt]", "RewardVideoAD onError" + ", " + "errorCode: " + adError.getErrorCode() + ", errorMessage: " + adError.getErrorMsg());
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadFailed(6, adError.getErrorCode(), adError.getErrorMsg(), getAdvertCode());
            }
        }
    };

    private final UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {

        @Override
        public void onNoAD(AdError adError) {
            YLog.i("[AdvertAdaptergdt]", "BannerAD V2 onNoAD, error code:" + adError.getErrorCode() + ", error message:" + adError.getErrorMsg());
            setBannerLoaded(false);
        }

        @Override
        public void onADReceive() {
            YLog.i("[AdvertAdaptergdt]", "BannerAD V2 onADReceiv");
            setBannerLoaded(true);
        }

        @Override
        public void onADExposure() {
            YLog.i("[AdvertAdaptergdt]", "BannerAD V2 onADExposure");
        }

        @Override
        public void onADClosed() {
            YLog.i("[AdvertAdaptergdt]", "BannerAD V2 onADClosed");
            if (getBannerCallback() != null) {
                getBannerCallback().onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onADClicked() {
            YLog.i("[AdvertAdaptergdt]", "BannerAD V2 onADClicked");
            if (getBannerCallback() != null) {
                getBannerCallback().onEvent(2, getAdvertCode());
            }
        }

        @Override
        public void onADLeftApplication() {
            YLog.i("[AdvertAdaptergdt]", "BannerAD V2 onADLeftApplication");
        }
    };
}
