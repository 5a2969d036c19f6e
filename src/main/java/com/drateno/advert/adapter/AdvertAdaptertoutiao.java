/*
 * Connects the TTAdSdk ad library to the AdapterAdvertBase contract for rewarded video,
 * full-screen interstitial, express banner and splash ads. initSdk and showSplashAdvert go through
 * initToutiaoSdk, which reads an app id from the online config and marks the base class
 * initialized once TTAdSdk.start succeeds. The per-type init methods only read unit ids, except
 * initBannerAd, which also starts a load. Reload methods request ads through TTAdNative instances
 * that are created lazily and reused; the listeners store the returned ad, update the base-class
 * loaded flags and report to the reload callback. Show methods display a stored ad once and drop
 * the reference, so each show needs a new reload. Everything that reaches getAdManager throws
 * until initialization has succeeded.
 */
package com.drateno.advert.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.banner.Yodo1BannerAlign;
import com.drateno.advert.onlineconfig.Yodo1OnlineConfigAgent;
import com.drateno.android.sdk.kit.YAppUtils;
import com.drateno.android.sdk.kit.YLog;

import java.util.List;

public class AdvertAdaptertoutiao extends AdapterAdvertBase {

    private static final String LOG_TAG = "[AdvertAdaptertoutiao]";

    /**
     * Static, so every instance of this class shares it; initVideoAd sets it and reloadVideoAdvert
     * reads it when building the load slot.
     */
    private static String videoId;
    /**
     * Static like videoId; initInterstitialAd sets it and reloadInterstitialAdvert reads it.
     */
    private static String interstitialId;

    /**
     * The rendered express view, assigned only in onRenderSuccess, so it stays null until the
     * first banner has rendered.
     */
    private View bannerView;
    private TTAdNative bannerAdNative;
    /**
     * The banner ad currently held; onNativeExpressAdLoad destroys it before replacing it, and
     * onDestroy destroys it.
     */
    private TTNativeExpressAd bannerExpressAd;
    /**
     * Captured in initToutiaoSdk, so the banner listeners, the dislike dialog and view removal use
     * the activity given at SDK init, not the one passed to the banner methods.
     */
    private Activity bannerActivity;
    /**
     * Alignment passed to Yodo1BannerAlign until setBannerAlign replaces it.
     */
    private int bannerAlign = 34;
    /**
     * True once the current bannerView has been attached to the layout; reset when a newly
     * rendered view replaces the old one.
     */
    private boolean bannerShown = false;

    private TTAdNative videoAdNative;
    /**
     * Set in onRewardVideoAdLoad and cleared right after it is shown, so a non-null value means an
     * unshown ad is held.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * True from the load request until onError or a show call; reloadVideoAdvert uses it to skip
     * duplicate requests.
     */
    private boolean videoLoading = false;

    private TTAdNative interstitialAdNative;
    /**
     * Set in onFullScreenVideoAdLoad and cleared after it is shown.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Set in initToutiaoSdk to 1 for portrait and 2 otherwise, then passed to the interstitial
     * slot; it stays 0 if the SDK was never initialized through that method.
     */
    private int orientation;

    /**
     * The decor view of the activity given to showSplashAdvert; on render success all its children
     * are replaced by the splash view.
     */
    FrameLayout splashContainer;

    /**
     * Throws unless the base-class initialized flag is set, and only the TTAdSdk.start success
     * callback sets it to true. Video reload, interstitial reload, banner init and splash loading
     * therefore all need a successful initialization first.
     */
    final TTAdManager getAdManager() {
        if (!isInitialized()) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    @Override
    public void onCreate(Activity activity) {
        YLog.i(LOG_TAG, "onCreate requestPermissionIfNecessary.");
        // Calls TTAdSdk.getAdManager directly, not through the getAdManager check, so this runs
        // even before initialization.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
    }

    @Override
    public void onCreateApplication(Application application) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only the banner ad is destroyed here; the stored video and interstitial ads are left as
        // they are.
        if (bannerExpressAd != null) {
            bannerExpressAd.destroy();
        }
    }

    @Override
    public String getAdapterVersion() {
        return this.getSdkVersion();
    }

    @Override
    public String getAdvertCode() {
        return "Toutiao";
    }

    @Override
    public String getSdkVersion() {
        // Reads the version straight from TTAdSdk without the init check in getAdManager, and
        // getAdapterVersion returns this same value.
        return TTAdSdk.getAdManager().getSDKVersion();
    }


    /**
     * Shared by initSdk and showSplashAdvert. A null callback returns at once without
     * initializing. If initialization already succeeded, the callback gets success synchronously.
     * Otherwise the result arrives later from TTAdSdk.start: code 5 when no app id is found, and
     * code 6 with the SDK's own code when start fails.
     */
    private void initToutiaoSdk(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        if (initializeCallback == null) return;
        if (isInitialized()) {
            initializeCallback.onInitializeSuccess(getAdvertCode());
            return;
        }
        // The app id may be configured under any of these ad types
        String appId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, "Toutiao", "ad_toutiao_appid");
        // Each later lookup runs only while the id is still empty, so the first non-empty value
        // wins; for example, an empty interstitial entry and a set video entry give the video
        // entry's id.
        if (TextUtils.isEmpty(appId)) {
            appId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, "Toutiao", "ad_toutiao_appid");
        }
        if (TextUtils.isEmpty(appId)) {
            appId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_SplashAd, "Toutiao", "ad_toutiao_appid");
        }
        if (TextUtils.isEmpty(appId)) {
            YLog.i(LOG_TAG, "Initialize sdk failure, appId is null.");
            initializeCallback.onInitializeFailed(5, 0, "appId is null", getAdvertCode());
            return;
        }
        YLog.i(LOG_TAG, "Initialize sdk successful, appId: " + appId);
        // Orientation is captured once here, from the activity's configuration at SDK init, and is
        // not recomputed when the interstitial is later reloaded.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = 1;
        } else {
            orientation = 2;
        }
        this.bannerActivity = activity;
        // init configures the SDK, and start then reports the outcome asynchronously through the
        // callback below.
        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId(appId)
                .appName(YAppUtils.getAppName(activity))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(YLog.isOnDebug())
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                YLog.i(LOG_TAG, "TTAdSdk.init success.");
                // Setting the flag here is what lets getAdManager stop throwing and lets later
                // initToutiaoSdk calls answer success at once.
                setInitialized(true);
                initializeCallback.onInitializeSuccess(getAdvertCode());
            }

            @Override
            public void fail(int code, String msg) {
                YLog.i(LOG_TAG, "TTAdSdk.init fail, code:" + code + " msg:" + msg);
                setInitialized(false);
                initializeCallback.onInitializeFailed(6, code, msg, getAdvertCode());
            }

        });
    }

    @Override
    public void initSdk(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        if (initializeCallback == null) return;
        // The result reaches the caller only through initializeCallback, possibly after this
        // method has returned.
        initToutiaoSdk(activity, initializeCallback);
    }

    @Override
    public void initVideoAd(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        // Only reads and checks the unit id; no ad is requested until reloadVideoAdvert. A repeat
        // call after success does nothing and does not call the callback.
        if (isVideoInitialized() || initializeCallback == null) return;
        videoId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, "Toutiao", "ad_toutiao_video_id");
        if (TextUtils.isEmpty(videoId)) {
            YLog.i(LOG_TAG, "Initialize rewarded video ad failure, videoId is null");
            // Failure uses code 5, sub-code 0 and an empty message.
            initializeCallback.onInitializeFailed(5, 0, "", getAdvertCode());
        } else {
            YLog.i(LOG_TAG, "Initialize rewarded video ad successful, videoId: " + videoId);
            setVideoInitialized(true);
            initializeCallback.onInitializeSuccess(getAdvertCode());
        }
    }

    /**
     * One listener instance serves every rewarded video load. The loaded flag is set by the cached
     * callbacks, not by onRewardVideoAdLoad, so videoAdvertIsLoaded turns true only once an ad is
     * stored and also cached.
     */
    private final TTAdNative.RewardVideoAdListener rewardVideoListener = new TTAdNative.RewardVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            // Clearing both flags lets the next reloadVideoAdvert call issue a new request.
            setVideoLoaded(false);
            videoLoading = false;
            YLog.i(LOG_TAG, "RewardVideoAd onError code: " + code + ", message: " + message);
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadFailed(6, code, message, getAdvertCode());
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            YLog.i(LOG_TAG, "RewardVideoAd onRewardVideoAdLoad");
            // Reload success is reported when the ad object arrives, which can be before it is
            // cached and before the loaded flag is set.
            if (getReloadVideoCallback() != null) {
                getReloadVideoCallback().onReloadSuccess(getAdvertCode());
            }
            rewardVideoAd = ttRewardVideoAd;
            // The video callback is looked up at event time, so events go to whichever callback
            // the latest showVideoAdvert call stored.
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    YLog.i(LOG_TAG, "RewardVideoAd onAdShow");
                    if (getVideoCallback() != null) {
                        getVideoCallback().onEvent(4, getAdvertCode());
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    YLog.i(LOG_TAG, "RewardVideoAd onAdVideoBarClick");
                    if (getVideoCallback() != null) {
                        getVideoCallback().onEvent(2, getAdvertCode());
                    }
                }

                @Override
                public void onAdClose() {
                    YLog.i(LOG_TAG, "RewardVideoAd onAdClose");
                    if (getVideoCallback() != null) {
                        getVideoCallback().onEvent(0, getAdvertCode());
                    }
                }

                @Override
                public void onVideoComplete() {
                    YLog.i(LOG_TAG, "RewardVideoAd onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    YLog.i(LOG_TAG, "RewardVideoAd onVideoError");
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    YLog.i(LOG_TAG, "RewardVideoAd onRewardVerify verify: " + rewardVerify + ", amount: " + rewardAmount + ", name: " + rewardName + ", errorCode: " + errorCode + ", errorMsg: " + errorMsg);
                    // The reward event is sent only when the SDK reports the reward as verified;
                    // onRewardArrived only logs.
                    if (rewardVerify && getVideoCallback() != null) {
                        getVideoCallback().onEvent(5, getAdvertCode());
                    }
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    YLog.i(LOG_TAG, "RewardVideoAd onRewardArrived.isRewardValid:" + isRewardValid + " rewardType:" + rewardType);
                }

                @Override
                public void onSkippedVideo() {
                    YLog.i(LOG_TAG, "RewardVideoAd onSkippedVideo");
                }
            });
        }

        // Both cached overloads set the loaded flag, so whichever one the SDK calls marks the ad
        // ready.
        @Deprecated
        @Override
        public void onRewardVideoCached() {
            setVideoLoaded(true);
            YLog.i(LOG_TAG, "RewardVideoAd onRewardVideoCached");
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            setVideoLoaded(true);
            YLog.i(LOG_TAG, "RewardVideoAd onRewardVideoCached ttRewardVideoAd:" + ttRewardVideoAd);
        }
    };

    @Override
    public boolean videoAdvertIsLoaded(Activity activity) {
        // Both a stored ad and the cached flag are needed; the flag alone is not enough once the
        // ad has been shown and cleared.
        if (rewardVideoAd == null) {
            return false;
        }
        return isVideoLoaded();
    }

    @Override
    public void showVideoAdvert(Activity activity, Yodo1AdCallback callback) {
        // Stored before showing so the interaction listener can forward events from this show to
        // this callback.
        setVideoCallback(callback);
        if (videoAdvertIsLoaded(activity)) {
            YLog.i(LOG_TAG, "showVideoAdvert rewarded video ad...");
            rewardVideoAd.showRewardVideoAd(activity);
            // The reference is dropped right after showing, so one loaded ad is shown at most
            // once.
            rewardVideoAd = null;
        } else {
            YLog.i(LOG_TAG, "showVideoAdvert video ad has been not cached");
            // Reported with code 2 and a fixed message when no cached ad is ready.
            callback.onAdError(2, "未成功预加载", getAdvertCode());
        }
        // Both flags are cleared in either branch, so the next reloadVideoAdvert call always
        // issues a new request.
        setVideoLoaded(false);
        videoLoading = false;
    }

    @Override
    public void reloadVideoAdvert(Activity activity, Yodo1ReloadCallback callback) {
        // The callback is stored even when the request is skipped, so a load already in flight
        // reports to the newest callback.
        setReloadVideoCallback(callback);
        // Skips while an unshown ad is held or a request is in flight; for example, after a load
        // succeeds but before a show, this returns without requesting.
        if (rewardVideoAd != null || videoLoading) {
            YLog.i(LOG_TAG, "reloadVideoAdvert video is loading");
            return;
        }
        YLog.i(LOG_TAG, "reloadVideoAdvert rewarded video ad.videoId:" + videoId);
        // The slot uses the videoId read in initVideoAd, an accepted image size of 1080 by 1920
        // and the preload load type.
        AdSlot slotVideo = new AdSlot.Builder()
                .setCodeId(videoId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        if (videoAdNative == null) {
            // Created once and reused for later loads; this throws if the SDK has not finished
            // initializing.
            videoAdNative = this.getAdManager().createAdNative(activity);
        }
        videoAdNative.loadRewardVideoAd(slotVideo, rewardVideoListener);
        // Set after the request is issued and cleared again only by onError or showVideoAdvert.
        videoLoading = true;
    }

    @Override
    public void initInterstitialAd(Activity activity, final Yodo1AdInitializeCallback initializeCallback) {
        // Only reads and checks the unit id; loading happens in reloadInterstitialAdvert.
        if (isInterInitialized() || initializeCallback == null) return;
        interstitialId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, "Toutiao", "ad_toutiao_fullscreenvideo_id");
        if (TextUtils.isEmpty(interstitialId)) {
            YLog.i(LOG_TAG, "Initialize interstitial ad failure, interstitialId is null");
            initializeCallback.onInitializeFailed(5, 0, "interstitial_id is null", getAdvertCode());
        } else {
            YLog.i(LOG_TAG, "Initialize interstitial ad successful, interstitialId: " + interstitialId);
            setInterInitialized(true);
            initializeCallback.onInitializeSuccess(getAdvertCode());
        }
    }

    /**
     * Unlike the video listener, this one also sets the loaded flag as soon as the ad object
     * arrives, and the cached callbacks set it again.
     */
    private final TTAdNative.FullScreenVideoAdListener fullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
        @Override
        public void onError(int code, String message) {
            YLog.i(LOG_TAG, "FullScreenVideoAd onError code: " + code + ", message: " + message);
            setInterLoaded(false);
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadFailed(6, code, message, getAdvertCode());
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            YLog.i(LOG_TAG, "FullScreenVideoAd onFullScreenVideoAdLoad");
            // The reload callback hears of success right after the flag is set and before the
            // interaction listener is attached.
            setInterLoaded(true);
            if (getReloadInterCallback() != null) {
                getReloadInterCallback().onReloadSuccess(getAdvertCode());
            }
            fullScreenVideoAd = ttFullScreenVideoAd;
            // Show, click and close events go to the interstitial callback stored by the latest
            // showIntersititalAdvert call; completion and skip only log.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdVideoBarClick() {
                    YLog.i(LOG_TAG, "FullScreenVideoAd onAdVideoBarClick");
                    if (getInterstitialCallback() != null) {
                        getInterstitialCallback().onEvent(2, getAdvertCode());
                    }
                }

                @Override
                public void onAdShow() {
                    YLog.i(LOG_TAG, "FullScreenVideoAd onAdShow");
                    if (getInterstitialCallback() != null) {
                        getInterstitialCallback().onEvent(4, getAdvertCode());
                    }
                }

                @Override
                public void onAdClose() {
                    YLog.i(LOG_TAG, "FullScreenVideoAd onAdClose");
                    if (getInterstitialCallback() != null) {
                        getInterstitialCallback().onEvent(0, getAdvertCode());
                    }
                }

                @Override
                public void onVideoComplete() {
                    YLog.i(LOG_TAG, "FullScreenVideoAd onVideoComplete");
                }

                @Override
                public void onSkippedVideo() {
                    YLog.i(LOG_TAG, "FullScreenVideoAd onSkippedVideo");
                }
            });
        }

        @Override
        public void onFullScreenVideoCached() {
            setInterLoaded(true);
            YLog.i(LOG_TAG, "FullScreenVideoAd onFullScreenVideoCached");
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            setInterLoaded(true);
            YLog.i(LOG_TAG, "FullScreenVideoAd onFullScreenVideoCached ttFullScreenVideoAd:" + ttFullScreenVideoAd);
        }
    };

    @Override
    public boolean interstitialAdvertIsLoaded(Activity activity) {
        // Needs both a stored ad and the loaded flag.
        if (fullScreenVideoAd == null) {
            return false;
        }
        return isInterLoaded();
    }

    @Override
    public void showIntersititalAdvert(Activity activity, Yodo1AdCallback callback) {
        setInterstitialCallback(callback);
        // This branch depends only on whether an ad object is held; the loaded flag is cleared
        // afterward in both branches.
        if (fullScreenVideoAd != null) {
            YLog.i(LOG_TAG, "showIntersititalAdvert interstitial ad...");
            fullScreenVideoAd.showFullScreenVideoAd(activity);
            // Dropping the reference means each loaded ad is shown at most once.
            fullScreenVideoAd = null;
        } else {
            callback.onAdError(2, "未成功预加载", getAdvertCode());
        }
        setInterLoaded(false);
    }

    @Override
    public void reloadInterstitialAdvert(Activity activity, Yodo1ReloadCallback callback) {
        // Unlike the video path, there is no in-flight check here: every call sends a new request,
        // and a later load result replaces fullScreenVideoAd.
        setReloadInterCallback(callback);
        YLog.i(LOG_TAG, "reloadInterstitialAdvert interstitial ad.interstitialId:" + interstitialId);
        AdSlot slotInterstitial = new AdSlot.Builder()
                .setCodeId(interstitialId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        if (interstitialAdNative == null) {
            // Created once and reused; getAdManager throws if the SDK is not initialized.
            interstitialAdNative = this.getAdManager().createAdNative(activity);
        }
        interstitialAdNative.loadFullScreenVideoAd(slotInterstitial, fullScreenVideoListener);
        // Cleared after the request is issued, so interstitialAdvertIsLoaded stays false until a
        // load or cached callback sets the flag again.
        setInterLoaded(false);
    }

    /**
     * Receives the results of the banner loads started in initBannerAd; rendering, not loading, is
     * what makes a view available to showBanner.
     */
    private final TTAdNative.NativeExpressAdListener bannerListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            YLog.i(LOG_TAG, "BannerAd onError, code: " + code + ", message: " + message);
            setBannerLoaded(false);
            // Hides the view that is already shown, using the activity captured at SDK init.
            hideBanner(bannerActivity);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            YLog.i(LOG_TAG, "BannerAd onNativeExpressAdLoad");
            setBannerLoaded(true);
            // Only the first ad in the list is used, which matches the single ad the banner slot
            // asks for.
            TTNativeExpressAd ad = list.get(0);
            // The previous ad is destroyed before it is replaced, so at most one banner ad is held
            // at a time.
            if (bannerExpressAd != null) {
                bannerExpressAd.destroy();
            }
            bannerExpressAd = ad;
            if (bannerExpressAd == null) {
                return;
            }
            // 设置刷新间隔(30s)
            bannerExpressAd.setSlideIntervalTime(30 * 1000);
            // Listeners are attached before render so the render callbacks below reach them.
            setupBannerAd(bannerExpressAd);
            bannerExpressAd.render();
        }
    };

    /**
     * Attaches click, show and render listeners, a dislike callback and, for ads of interaction
     * type 4 only, a download listener that just logs.
     */
    private void setupBannerAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                YLog.i(LOG_TAG, "BannerAd onAdClicked");
                if (getBannerCallback() != null) {
                    // Click and show events go to the banner callback stored by the latest
                    // showBanner call.
                    getBannerCallback().onEvent(2, getAdvertCode());
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                YLog.i(LOG_TAG, "BannerAd onAdShow");
                if (getBannerCallback() != null) {
                    getBannerCallback().onEvent(4, getAdvertCode());
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failure only logs, so bannerView keeps pointing at the previously
                // rendered view, if any.
                YLog.i(LOG_TAG, "BannerAd onRenderFail, msg: " + msg + ", code: " + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {//渲染成功回调
                YLog.i(LOG_TAG, "BannerAd onRenderSuccess, width: " + width + ", height: " + height);
                // bannerView is assigned only on render success. Until then showBanner and
                // hideBanner do nothing. A new ad's view takes the old one's place in the layout on
                // the next show.
                if (view != bannerView) {
                    // Removes the old view from the layout and resets bannerShown, so the next
                    // showBanner attaches the new view.
                    Yodo1BannerAlign.removeYodo1BannerLayout(bannerActivity, bannerView);
                    bannerShown = false;
                }
                bannerView = view;
            }
        });
        setupDislike(ad);
        // Download listener only applies to download-type ads
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                YLog.i(LOG_TAG, "BannerAd onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                YLog.i(LOG_TAG, "BannerAd onDownloadActive");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                YLog.i(LOG_TAG, "BannerAd onDownloadPaused");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                YLog.i(LOG_TAG, "BannerAd onDownloadFailed");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                YLog.i(LOG_TAG, "BannerAd onDownloadFinished");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                YLog.i(LOG_TAG, "BannerAd onInstalled");
            }
        });
    }

    private void setupDislike(TTNativeExpressAd ad) {
        // bannerActivity is set only in initToutiaoSdk; without it the ad gets no dislike
        // callback.
        if (bannerActivity == null) {
            return;
        }
        ad.setDislikeCallback(bannerActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                YLog.i(LOG_TAG, "BannerAd onSelected, position: " + position + ", value: " + value);
                // Only hides the view; bannerShown stays true and the view stays attached, so the
                // next showBanner makes it visible again.
                hideBanner(bannerActivity);
            }

            @Override
            public void onShow() {
                YLog.i(LOG_TAG, "BannerAd onShow");
            }

            @Override
            public void onCancel() {
                YLog.i(LOG_TAG, "BannerAd onCancel");
            }
        });
    }

    @Override
    public void setBannerAlign(Activity activity, int align) {
        // Only stores the value; it is applied on the next showBanner call.
        bannerAlign = align;
        YLog.i(LOG_TAG, " setBannerAlign align:" + align);
    }

    @Override
    public void initBannerAd(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
        // Unlike the video and interstitial init methods, this has no already-initialized check,
        // so every call reads the id again and issues a new banner load.
        if (initializeCallback == null) return;
        String bannerUnitId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_BannerAd, "Toutiao", "ad_toutiao_banner_id");
        if (TextUtils.isEmpty(bannerUnitId)) {
            YLog.i(LOG_TAG, "Initialize banner ad failure, bannerUnitId is null");
            initializeCallback.onInitializeFailed(5, 0, "bannerId is null", getAdvertCode());
            return;
        }
        //Create Loader to request banner ads
        AdSlot slotBanner = new AdSlot.Builder()
                .setCodeId(bannerUnitId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 50)
                .build();
        if (bannerAdNative == null) {
            bannerAdNative = this.getAdManager().createAdNative(activity);
        }
        // Success is reported right after the request is issued, before its result, so a later
        // load error reaches only bannerListener.
        bannerAdNative.loadBannerExpressAd(slotBanner, bannerListener);
        YLog.i(LOG_TAG, "Initialize banner ad successful, bannerId: " + bannerUnitId);
        setBannerInitialized(true);
        initializeCallback.onInitializeSuccess(getAdvertCode());
    }

    @Override
    public void showBanner(Activity activity, Yodo1AdCallback callback) {
        // The callback is stored even when no view has rendered yet; in that case the call does
        // nothing else.
        setBannerCallback(callback);
        if (bannerView != null) {
            YLog.i(LOG_TAG, "Showing banner ad...");
            // Each view is attached to the layout only on its first show. Layout params and
            // visibility are reapplied on every call, so an alignment changed through
            // setBannerAlign takes effect on the next show.
            if (!bannerShown) {
                bannerShown = true;
                // Attaching happens once per view; layout params and visibility below are applied
                // on every call.
                Yodo1BannerAlign.setYodo1BannerLayout(activity, bannerView, bannerAlign);
            }
            bannerView.setLayoutParams(Yodo1BannerAlign.getLayoutParams(bannerAlign));
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBanner(Activity activity) {
        if (bannerView != null) {
            YLog.i(LOG_TAG, "Hide banner ad...");
            // Only hides the view; it stays attached to the layout.
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeBanner(Activity activity) {
        // Clears the loaded flag so hasLoadBanner returns false, then hides the view the same way
        // hideBanner does without detaching it.
        setBannerLoaded(false);
        if (bannerView != null) {
            YLog.i(LOG_TAG, "Remove banner ad...");
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasLoadBanner() {
        // Reflects the flag set by onNativeExpressAdLoad and cleared by onError and removeBanner,
        // not whether a view has rendered.
        return isBannerLoaded();
    }

    @Override
    public void setPersonal(Activity activity, boolean isPersonal) {
        // Sends a one-entry JSON list whose personal_ads_type value is "1" when isPersonal is true
        // and "0" otherwise.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(isPersonal ? "[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]" : "[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]").build());
    }

    @Override
    public void showSplashAdvert(final Activity activity, final Yodo1AdCallback callback) {
        YLog.i(LOG_TAG, "showSplashAdvert");
        // Goes through initToutiaoSdk, so the splash is loaded right away when the SDK is already
        // initialized and otherwise after TTAdSdk.start succeeds.
        initToutiaoSdk(activity, new Yodo1AdInitializeCallback() {
            @Override
            public void onInitializeFailed(int code, int subCode, String msg, String adapter) {
                // Any initialization failure becomes onAdError with code 0 and the init message;
                // the sub-code is dropped.
                callback.onAdError(0, msg, adapter);
            }
            @Override
            public void onInitializeSuccess(String adapter) {
                String splashId = Yodo1OnlineConfigAgent.getKeyConfigParam(activity, Yodo1OnlineConfigAgent.AdvertType.Platform_SplashAd, "Toutiao", "ad_toutiao_splash_id");
                YLog.i(LOG_TAG, "showSplashAdvert onInitializeSuccess splashId: " + splashId);
                // A missing splash id is reported with code 5.
                if (TextUtils.isEmpty(splashId)) {
                    YLog.i(LOG_TAG, "Initialize splash ad failure, splashId is null");
                    callback.onAdError(5, "splashId is null", getAdvertCode());
                } else {
                    try {
                        // An exception thrown here, or by the cast on the next line, is caught
                        // below and reported as code 3.
                        TTAdNative ttAdNative = getAdManager().createAdNative(activity);
                        // The splash view is added straight into the window's decor view, not into
                        // a container provided by the caller.
                        splashContainer = (FrameLayout) activity.getWindow().getDecorView();
                        ttAdNative.loadSplashAd(new AdSlot.Builder()
                                .setCodeId(splashId)
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1080, 1920)
                                .setAdLoadType(TTAdLoadType.LOAD)
                                .build(), new TTAdNative.CSJSplashAdListener() {
                            @Override
                            public void onSplashLoadSuccess(CSJSplashAd ttSplashAd) {
                                YLog.i(LOG_TAG, "onSplashLoadSuccess loadSplashAd");
                                // Load success only reports an event; the view is added later, on
                                // render success.
                                callback.onEvent(3, getAdvertCode());
                            }

                            @Override
                            public void onSplashLoadFail(CSJAdError error) {
                                YLog.i(LOG_TAG, "onSplashLoadFail code:" + error.getCode() + " msg:" + error.getMsg());
                                // Load failure is reported with code 2, render failure with code
                                // 3.
                                callback.onAdError(2, error.getMsg(), getAdvertCode());
                            }

                            @Override
                            public void onSplashRenderFail(CSJSplashAd ttSplashAd, CSJAdError error) {
                                YLog.i(LOG_TAG, "onSplashRenderFail code: " + error.getCode() + " msg:" + error.getMsg());
                                callback.onAdError(3, error.getMsg(), getAdvertCode());
                            }

                            @Override
                            public void onSplashRenderSuccess(CSJSplashAd ttSplashAd) {
                                YLog.i(LOG_TAG, "onSplashRenderSuccess loadSplashAd");
                                // Every existing child of the decor view is removed before the
                                // splash view is added.
                                splashContainer.removeAllViews();
                                splashContainer.addView(ttSplashAd.getSplashView());
                                ttSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                                    @Override
                                    public void onSplashAdShow(CSJSplashAd ttSplashAd) {
                                        YLog.i(LOG_TAG, "SplashAd onAdShow");
                                        // A show reports two events, 4 and then 6, to the same
                                        // callback.
                                        callback.onEvent(4, getAdvertCode());
                                        callback.onEvent(6, getAdvertCode());
                                    }

                                    @Override
                                    public void onSplashAdClick(CSJSplashAd ttSplashAd) {
                                        YLog.i(LOG_TAG, "SplashAd onAdClicked");
                                        callback.onEvent(2, getAdvertCode());
                                    }

                                    @Override
                                    public void onSplashAdClose(CSJSplashAd ttSplashAd, int closeType) {
                                        YLog.i(LOG_TAG, "SplashAd onAdSkip,closeType:" + closeType);
                                        // Every close, whatever its closeType, is reported as
                                        // event 0.
                                        callback.onEvent(0, getAdvertCode());
                                    }
                                });
                            }
                        }, 3200);
                    }catch (Exception e) {
                        YLog.i(LOG_TAG, "loadSplashAd:", e);
                        // Failures thrown while setting up the load share code 3 with render
                        // failures, using the exception's message.
                        callback.onAdError(3, e.getMessage(), getAdvertCode());
                    }
                }
            }
        });
    }
}
