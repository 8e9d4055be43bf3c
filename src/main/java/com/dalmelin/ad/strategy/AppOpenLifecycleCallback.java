/*
 * Session lifecycle hook whose behaviour depends on mode. Mode 0 drives the session app-open ad
 * for an AppOpenStrategy target; any other mode, with an AdStrategy target, starts ad setup after
 * a short delay. On session start in mode 0, a chain of gates must all pass before a cached ad is
 * taken. If no ad is ready and the remote delay flag is on, one delayed retry is posted. On
 * session end, mode 0 may post a tip task.
 */
package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Handler;

import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.iab.api.IABService;

import config.ConfigManager;

import remoteconfig.DialogButtonListener;
import remoteconfig.SizeCallback;

import session.ActivityCallbacks;

import app.tips.TipDisplayTask;

import analytics.AnalyticsLogger;

import java.util.Objects;

public final class AppOpenLifecycleCallback implements ActivityCallbacks {


    public final int mode;
    /**
     * Its runtime type must match mode, AppOpenStrategy for 0 and AdStrategy otherwise, or the
     * casts throw ClassCastException.
     */
    public final Object target;

    public AppOpenLifecycleCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @java.lang.Override
    public void onSessionStart(Activity activity) {
        Object target = this.target;
        switch (this.mode) {
            default:{
                AdStrategy strategy = (AdStrategy) target;
                boolean enabled = strategy.enabled;
                if (enabled) {
                    Handler mainHandler = strategy.mainHandler;
                    // DelayedAdTask kind 1 calls initAds on the strategy's ad service 375 ms
                    // later, on the main thread.
                    DelayedAdTask task = new DelayedAdTask(1, activity, this);
                    long delayMillis = 375L;
                    mainHandler.postDelayed(task, delayMillis);
                }
                break;
            }case 0:{
                Objects.toString(activity);
                AnalyticsLogger.logEvent("SessionStart");
                AppOpenStrategy strategy = (AppOpenStrategy) target;
                IABService iabService = strategy.iabService;
                // Any owned product stops the ad. This check runs before the interrupt is
                // consumed, so a pending interrupt stays set through sessions of users who own
                // products.
                boolean noPurchases = iabService.getProducts().isEmpty();
                if (!noPurchases) {
                    return;
                }
                AdsInterruptService adsInterruptService = strategy.adsInterruptService;
                boolean interruptRequested = adsInterruptService.consumeInterrupt();
                if (interruptRequested) {
                    return;
                }
                boolean excluded = activity instanceof NoAppOpenActivity;
                if (excluded) {
                    return;
                }
                boolean allowed = AdStrategy.canShowAppOpen(activity);
                if (!allowed) {
                    return;
                }
                ActivityManager activityManager = strategy.activityManager;
                // Skips when a full-screen ad activity is already on top, so a second ad is not
                // shown over one already on screen.
                boolean adsCurr = AppOpenStrategy.isAdActivityOnTop(activityManager);
                if (adsCurr) {
                    return;
                }
                AnalyticsLogger.logEvent("AppOpenShouldShow");
                AnalyticsLogger.logEvent("SessionAppOpenShouldShow");
                Boolean old = strategy.appOpenDelayEnabled;
                long delay = strategy.delayMillis;
                // The delay settings are read once. delayMillis starts at -1, and a negative
                // configured time makes this fetch repeat on each session start.
                boolean fetchRemote = (old == null || delay < 0L);
                if (fetchRemote) {
                    strategy.appOpenDelayEnabled = ConfigManager.getInstance().getBoolean("AppOpenDelay");
                    DialogButtonListener finalHelper = ConfigManager.getInstance().remoteConfig;
                    SizeCallback configCache = finalHelper.cache;
                    String key = "AppOpenDelayTime";
                    // The cached value wins and is removed from the cache after it is read; next
                    // come the defaults; otherwise the delay is 0 ms and a missing-key log is
                    // written.
                    Long value = DialogButtonListener.getLong(configCache, key);
                    long delayTime = 0L;
                    if (value != null) {
                        finalHelper.remove(configCache.getKey(), key);
                        delayTime = value;
                    } else {
                        value = DialogButtonListener.getLong(finalHelper.defaults, key);
                        if (value != null) {
                            delayTime = value;
                        } else {
                            DialogButtonListener.logMissing(key, "Long");
                        }
                    }
                    strategy.delayMillis = delayTime;
                }
                boolean shown = AppOpenStrategy.tryShowAd(strategy, activity);
                if (!shown) {
                    boolean delayed = strategy.appOpenDelayEnabled;
                    if (delayed) {
                        // Kind 2 reruns tryShowAd once after delayMillis; its result is ignored,
                        // so there is no further retry.
                        DelayedAdTask task = new DelayedAdTask(2, activity, this);
                        Handler provide = strategy.handler;
                        long delayMillis = strategy.delayMillis;
                        provide.postDelayed(task, delayMillis);
                    }
                }
                break;
            }
        }
    }

    @java.lang.Override
    public void onSessionEnd(Activity activity) {
        Object target = this.target;
        switch (mode) {
            case 0:{
                Objects.toString(activity);
                AnalyticsLogger.logEvent("SessionEnd");
                AppOpenStrategy strategy = (AppOpenStrategy) target;
                Boolean remoteConfigs = strategy.requestAppOpenEnabled;
                // SERequestAppOpen is read from remote config only on the first session end and
                // kept for later ones.
                if (remoteConfigs == null) {
                    strategy.requestAppOpenEnabled = ConfigManager.getInstance().getBoolean("SERequestAppOpen");
                }
                IABService iabService = strategy.iabService;
                boolean noPurchases = iabService.getProducts().isEmpty();
                if (noPurchases) {
                    Boolean onFlag = strategy.requestAppOpenEnabled;
                    if (onFlag) {
                        Handler handler = strategy.handler;
                        // Runs the tip task on a later main-loop turn, after this callback
                        // returns.
                        handler.post(new TipDisplayTask(activity, 1));
                    }
                }
                break;
            }
            default:{
                break;
            }
        }
    }
}
