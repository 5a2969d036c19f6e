/*
 * Base class for one ad network's adapter. It keeps plain flags and callback slots that record how
 * far each ad type (banner, interstitial, video) has got. Subclasses map the host's lifecycle and
 * ad calls onto their SDK. Each adapter reports back through the callback passed to each call:
 * setup through Yodo1AdInitializeCallback, loading through Yodo1ReloadCallback, and shows and
 * errors through Yodo1AdCallback. The accessors only store and return values. Setting the flags
 * and reading them again is left to the subclass.
 */
package com.drateno.advert;

import android.app.Activity;
import android.app.Application;

/**
 * Base of the ad-network adapters: the state the host reads and the lifecycle each network maps onto its SDK.
 */
public abstract class AdapterAdvertBase {
    /**
     * Covers the network SDK as a whole. The three flags that follow track each ad type's own
     * setup, so one type can be ready while another is not.
     */
    private boolean initialized;
    private boolean bannerInitialized;
    private boolean interInitialized;
    private boolean videoInitialized;
    /**
     * Loaded flags say whether an ad of that type is waiting to be shown. For an interstitial or
     * video, a show normally uses the ad up, so the flag goes false again.
     */
    private boolean bannerLoaded;
    private boolean interLoaded;
    private boolean videoLoaded;
    /**
     * These slots let an adapter keep a caller's callbacks for SDK events that arrive after a show
     * or reload call has returned. Nothing in this class reads them.
     */
    private Yodo1AdCallback bannerCallback;
    private Yodo1AdCallback interstitialCallback;
    private Yodo1AdCallback videoCallback;
    private Yodo1ReloadCallback reloadInterCallback;
    private Yodo1ReloadCallback reloadVideoCallback;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isBannerInitialized() {
        return bannerInitialized;
    }

    public void setBannerInitialized(boolean bannerInitialized) {
        this.bannerInitialized = bannerInitialized;
    }

    public boolean isInterInitialized() {
        return interInitialized;
    }

    public void setInterInitialized(boolean interInitialized) {
        this.interInitialized = interInitialized;
    }

    public boolean isVideoInitialized() {
        return videoInitialized;
    }

    public void setVideoInitialized(boolean videoInitialized) {
        this.videoInitialized = videoInitialized;
    }

    public boolean isBannerLoaded() {
        return bannerLoaded;
    }

    public void setBannerLoaded(boolean bannerLoaded) {
        this.bannerLoaded = bannerLoaded;
    }

    public boolean isInterLoaded() {
        return interLoaded;
    }

    public void setInterLoaded(boolean interLoaded) {
        this.interLoaded = interLoaded;
    }

    public boolean isVideoLoaded() {
        return videoLoaded;
    }

    public void setVideoLoaded(boolean videoLoaded) {
        this.videoLoaded = videoLoaded;
    }

    public Yodo1AdCallback getBannerCallback() {
        return bannerCallback;
    }

    public void setBannerCallback(Yodo1AdCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    public Yodo1AdCallback getInterstitialCallback() {
        return interstitialCallback;
    }

    public void setInterstitialCallback(Yodo1AdCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    public Yodo1AdCallback getVideoCallback() {
        return videoCallback;
    }

    public void setVideoCallback(Yodo1AdCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    public Yodo1ReloadCallback getReloadInterCallback() {
        return reloadInterCallback;
    }

    public void setReloadInterCallback(Yodo1ReloadCallback reloadInterCallback) {
        this.reloadInterCallback = reloadInterCallback;
    }

    public Yodo1ReloadCallback getReloadVideoCallback() {
        return reloadVideoCallback;
    }

    public void setReloadVideoCallback(Yodo1ReloadCallback reloadVideoCallback) {
        this.reloadVideoCallback = reloadVideoCallback;
    }

    /**
     * The default does nothing and never answers initializeCallback. An adapter that offers
     * interstitials overrides it; the gdt tests expect an "init" answer from it.
     */
    public void initInterstitialAd(Activity activity, Yodo1AdInitializeCallback initializeCallback) {
    }

    public abstract String getAdapterVersion();

    /**
     * Gives the network's code. The online config groups the network's keys under this code, for
     * example "gdt", and every callback passes it back as advertCode.
     */
    public abstract String getAdvertCode();

    public abstract String getSdkVersion();

    public abstract void onCreateApplication(Application application);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void setPersonal(Activity activity, boolean personal);

    /**
     * Calling this again answers again rather than being ignored. The gdt tests show two calls
     * giving two "init" answers.
     */
    public abstract void initSdk(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    public abstract void initBannerAd(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    /**
     * align holds the Yodo1BannerAlign bits. For example, 1 | 8 places the banner at left and top.
     */
    public abstract void setBannerAlign(Activity activity, int align);

    public abstract void showBanner(Activity activity, Yodo1AdCallback callback);

    public abstract void hideBanner(Activity activity);

    public abstract void removeBanner(Activity activity);

    public abstract boolean hasLoadBanner();

    /**
     * Answers through onReloadSuccess or onReloadFailed, possibly later on the main thread.
     */
    public abstract void reloadInterstitialAdvert(Activity activity, Yodo1ReloadCallback callback);

    public abstract boolean interstitialAdvertIsLoaded(Activity activity);

    /**
     * The method name is spelled this way in every subclass and in every caller, so renaming it
     * must be done in all of them together.
     */
    public abstract void showIntersititalAdvert(Activity activity, Yodo1AdCallback callback);

    public abstract void initVideoAd(Activity activity, Yodo1AdInitializeCallback initializeCallback);

    public abstract void reloadVideoAdvert(Activity activity, Yodo1ReloadCallback callback);

    public abstract boolean videoAdvertIsLoaded(Activity activity);

    public abstract void showVideoAdvert(Activity activity, Yodo1AdCallback callback);

    public abstract void showSplashAdvert(Activity activity, Yodo1AdCallback callback);
}
