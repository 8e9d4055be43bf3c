/*
 * Controls the splash-screen app-open ad for one activity. SplashAppOpenTask runnables on one main
 * handler drive it. A check task chooses between a cached ad, a fresh load and dismissal; a
 * dismiss task closes the splash; timeouts limit both the SDK-init wait and the load. loadAd
 * starts a request whose callback leads to showAd, which shows the ad or dismisses. Clearing the
 * handler's messages on pause, show or dismiss cancels the pending steps at once.
 */
package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import app.ads2.AdCache;
import app.ads2.AdCloseListener;

import adrequest.AdInstance;

import appopen.AppOpenAd;

import com.dalmelin.ad.manager.api.AdService;
import com.dalmelin.iab.api.IABService;
import com.dalmelin.notepad.SplashActivity;

import config.ConfigManager;

import fullscreen.FullScreenAd;

import app.media.StreamDecoder;

import remoteconfig.DialogButtonListener;
import remoteconfig.SizeCallback;

import router.ArouterLogHolder;

import app.splash.SplashBaseActivity;

import analytics.AnalyticsLogger;

public class SplashAppOpenStrategy {

    public final String splashPlacement;
    public final String sessionPlacement;
    /**
     * Set true in the constructor, so the check task waits for SDK init through a listener instead
     * of loading at once.
     */
    public final boolean waitForSdk;
    public final boolean logCost;
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Must be set before loadAd or showAd runs, and its source must be a SplashActivity for the
     * casts to succeed.
     */
    public StreamDecoder splashScreen;
    /**
     * The request in flight. While it is non-null, the check task dismisses instead of starting
     * another request.
     */
    public AdInstance appOpenAd;
    public AppOpenAd ad;
    public SplashAdCallback adCallback;
    public AdService adService;
    public IABService iabService;
    public boolean firstLaunch;

    /**
     * How long the check task waits for SDK init before the kind 2 timeout dismisses the splash.
     */
    public long timeoutMillis = 3000L;
    /**
     * checkTask is kind 0 and dismissTask is kind 1; the same dismiss instance is posted or run
     * from several paths.
     */
    public final SplashAppOpenTask checkTask = new SplashAppOpenTask(this, 0);
    public final SplashAppOpenTask dismissTask = new SplashAppOpenTask(this, 1);

    public SplashAppOpenStrategy(Activity activity, LifecycleOwner lifecycleOwner) {
        this.waitForSdk = true;
        this.logCost = false;
        this.activity = activity;
        splashPlacement = "AppOpenSplash";
        sessionPlacement = "AppOpenSession";
        ArouterLogHolder.getInstance();
        ArouterLogHolder.inject(this);
        lifecycleOwner.getLifecycle().addObserver(new androidx.lifecycle.e_2() {
            @java.lang.Override
            public void onCreate() {

            }

            @java.lang.Override
            public void onStart() {

            }

            @java.lang.Override
            public void onResume() {

            }

            @java.lang.Override
            public void onPause() {
                // Leaving the screen drops pending checks, timeouts and dismisses and cancels any
                // load in flight, so none of them fires while the screen is paused.
                handler.removeCallbacksAndMessages(null);
                if (appOpenAd != null) {
                    appOpenAd.cancel();
                    appOpenAd = null;
                }
            }

            @java.lang.Override
            public void onStop() {

            }

            @java.lang.Override
            public void b() {
                // Unregisters the init listener so that a later init completion does not call
                // loadAd on this strategy.
                if (adCallback != null) {
                    adService.removeListener(adCallback);
                }
            }
        });
    }

    /**
     * Posts a load timeout (task kind 3, which dismisses and logs a timeout) after SplashLimitTime
     * ms. The value is read from the cache with removal, else from the defaults, else 0. It then
     * shows the progress bar and loads the splash placement, passing the start time to
     * SplashAppOpenCallback.
     */
    public final void loadAd() {
        Runnable timeoutRunnable = new SplashAppOpenTask(this, 3);
        DialogButtonListener finalHelper = ConfigManager.getInstance().remoteConfig;
        SizeCallback configCache = finalHelper.cache;
        String key = "SplashLimitTime";
        Long value = DialogButtonListener.getLong(configCache, key);
        long splashDelay;
        if (value != null) {
            finalHelper.remove(configCache.getKey(), key);
            splashDelay = value;
        } else {
            value = DialogButtonListener.getLong(finalHelper.defaults, key);
            if (value != null) {
                splashDelay = value;
            } else {
                DialogButtonListener.logMissing(key, "Long");
                splashDelay = 0L;
            }
        }
        handler.postDelayed(timeoutRunnable, splashDelay);
        SplashBaseActivity splashBaseActivity = (SplashBaseActivity) splashScreen.source;
        SplashActivity splashActivity = (SplashActivity) splashBaseActivity;
        boolean logCost = this.logCost;
        splashActivity.progressBar.show();
        appOpenAd = adService.createRequest(splashPlacement);
        long start = System.currentTimeMillis();
        AnalyticsLogger.logEvent("SplashAppOpenLoadAd");
        if (logCost) {
            AnalyticsLogger.logEvent("SplashAppOpenLoadCost");
        }
        appOpenAd.load(activity.getApplication(), new SplashAppOpenCallback(this, start));
    }

    /**
     * Clearing the handler's messages cancels the load timeout and any queued check. A user with
     * products is dismissed after 175 ms and sees no ad. Otherwise the ad is shown over the
     * activity, with SplashAdCloseCallback set as the cache's full-screen callback.
     */
    public final void showAd(AppOpenAd ad) {
        this.ad = ad;
        Handler handler = this.handler;
        handler.removeCallbacksAndMessages(null);
        boolean purchased = !iabService.getProducts().isEmpty();
        if (purchased) {
            handler.postDelayed(dismissTask, 175L);
        } else {
            AppOpenAd ad2 = this.ad;
            SplashAdCloseCallback callback = new SplashAdCloseCallback(this);
            // The show path needs an AdCache. If it has no loadedAd, nothing is shown and the
            // splash is dismissed.
            AdCache adCache = (AdCache) ad2;
            adCache.fullScreenCallback = callback;
            FullScreenAd loadedAd = adCache.loadedAd;
            if (loadedAd != null) {
                AdCloseListener listener = new AdCloseListener(adCache);
                loadedAd.setFullScreenContentCallback(listener);
                loadedAd.show(activity);
            } else {
                handler.post(dismissTask);
                return;
            }
            SplashBaseActivity splashBaseActivity = (SplashBaseActivity) splashScreen.source;
            SplashActivity splashActivity = (SplashActivity) splashBaseActivity;
            // Reached only when an ad was shown; the no-ad path returns earlier and dismisses
            // instead.
            splashActivity.progressBar.hide();
            AnalyticsLogger.logEvent("AppOpenShowed");
            AnalyticsLogger.logEvent("SplashAppOpenShowed");
            AnalyticsLogger.logEvent("AppOpenValue");
        }
    }

}
