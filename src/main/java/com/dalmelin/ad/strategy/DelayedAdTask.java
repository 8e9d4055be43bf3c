/*
 * Main-thread runnable whose kind selects both the action and the payload's type. Kind 0 shows an
 * AdCache, kind 1 starts ad setup through an AdStrategy callback, and any other kind retries the
 * session ad through an AppOpenStrategy callback.
 */
package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.app.Application;

import app.ads2.AdCache;
import app.ads2.AdCloseListener;

import com.dalmelin.ad.manager.api.AdService;

import fullscreen.FullScreenAd;

import analytics.AnalyticsLogger;

public final class DelayedAdTask implements Runnable {


    public final int kind;
    public final Object payload;
    public final Activity activity;

    public DelayedAdTask(int kind, Activity activity, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.activity = activity;
    }

    @java.lang.Override
    public void run() {
        Activity activity = this.activity;
        int kind = this.kind;
        Object target = this.payload;
        switch (kind) {
            case 1:{
                AppOpenLifecycleCallback callback = (AppOpenLifecycleCallback) target;
                AdStrategy strategy = (AdStrategy) callback.target;
                AdService adService = strategy.adService;
                Application application = activity.getApplication();
                // Runs on the main thread, because it was posted to the strategy's main-looper
                // handler.
                adService.initAds(application);
                break;
            }default:{
                AppOpenLifecycleCallback callback = (AppOpenLifecycleCallback) target;
                AppOpenStrategy strategy = (AppOpenStrategy) callback.target;
                long old = strategy.delayMillis;
                // A single retry: the boolean result is dropped and nothing is rescheduled.
                AppOpenStrategy.tryShowAd(strategy, activity);
                break;
            }case 0:{
                AdCache adCache = (AdCache) target;
                FullScreenAd loadedAd = adCache.loadedAd;
                if (loadedAd != null) {
                    AdCloseListener listener = new AdCloseListener(adCache);
                    // The close listener is attached before show, so the ad's full-screen events
                    // reach the cache.
                    loadedAd.setFullScreenContentCallback(listener);
                    loadedAd.show(activity);
                }
                // These events are logged even when the cache holds no loaded ad and nothing was
                // shown.
                AnalyticsLogger.logEvent("AppOpenShowed");
                AnalyticsLogger.logEvent("SessionAppOpenShowed");
                AnalyticsLogger.logEvent("AppOpenValue");
                break;
            }
        }
    }
}
