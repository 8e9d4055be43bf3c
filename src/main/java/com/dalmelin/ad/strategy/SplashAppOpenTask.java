/*
 * One runnable class for every splash step, chosen by kind. Kind 0 decides what the splash does, 1
 * dismisses, 2 handles an SDK-init timeout, and any other kind (3, from loadAd) handles a load
 * timeout. The check prefers an ad already cached for the splash or session placement. Otherwise
 * it waits for SDK init and then loads, and it closes the splash after a short delay when ads are
 * not allowed. Both timeout kinds end by running the dismiss task directly.
 */
package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import adrequest.AdInstance;

import appopen.AppOpenAd;

import com.dalmelin.ad.manager.api.AdService;

import app.splash.SplashBaseActivity;

import analytics.AnalyticsLogger;

import java.util.List;
import java.util.Objects;

public final class SplashAppOpenTask implements Runnable {


    public final int kind;
    public final SplashAppOpenStrategy owner;

    public SplashAppOpenTask(SplashAppOpenStrategy strategy, int kind) {
        this.kind = kind;
        this.owner = strategy;
    }

    @java.lang.Override
    public void run() {
        switch (kind) {
            // Load timeout: dismisses synchronously, then logs.
            default:{
                SplashAppOpenStrategy strategy = owner;
                strategy.dismissTask.run();
                String event = "SplashAppOpenTimeOut";
                AnalyticsLogger.logEvent(event);
                break;
            }case 2:{
                SplashAppOpenStrategy strategy = owner;
                SplashAdCallback callback = strategy.adCallback;
                if (callback != null) {
                    strategy.adService.removeListener(callback);
                }
                strategy.dismissTask.run();
                String event = "AdsSdkNotInitComplete";
                AnalyticsLogger.logEvent(event);
                break;
            }case 1:{
                SplashAppOpenStrategy strategy = owner;
                AdInstance instance = strategy.appOpenAd;
                if (instance != null) {
                    instance.cancel();
                    strategy.appOpenAd = null;
                }
                // Clears pending tasks, including the timeouts posted by loadAd and the check, so
                // none of them runs after the splash finishes.
                strategy.handler.removeCallbacksAndMessages(null);
                SplashBaseActivity splashBaseActivity = (SplashBaseActivity) strategy.splashScreen.source;
                int defaultFlag = SplashBaseActivity.DEFAULT_FLAG;
                splashBaseActivity.finishSplash(false);
                break;
            }case 0:{
                SplashAppOpenStrategy strategy = owner;
                Activity activity1 = strategy.activity;
                Handler handler = strategy.handler;
                SplashAppOpenTask dismissTask = strategy.dismissTask;
                // Ads must be allowed and the user must own no products; failing either check
                // falls through to a dismiss after 1000 ms.
                boolean enabled = AdStrategy.canShowAppOpen(activity1);
                if (enabled) {
                    boolean noIab = strategy.iabService.getProducts().isEmpty();
                    if (noIab) {
                        Context context = activity1.getApplicationContext();
                        boolean isFirstLaunch = strategy.firstLaunch;
                        String key = "splash";
                        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
                        // Example: with firstLaunch true, the flag unset and first open 90 s ago,
                        // 90000 < 120000, so the flag is stored and the splash closes after 1 s.
                        // At 150 s, the check goes on to the ad.
                        if (isFirstLaunch) {
                            boolean ignored = sp.getBoolean("ignored_first", false);
                            if (!ignored) {
                                long time = System.currentTimeMillis();
                                long firstOpenTime = com.bumptech.glide.AppHelpers.getFirstOpenTime(activity1);
                                long dur = time - firstOpenTime;
                                // A first launch within two minutes skips the ad once.
                                if (dur < 120000L) {
                                    SharedPreferences.Editor editor = activity1.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
                                    editor.putBoolean("ignored_first", true);
                                    editor.apply();
                                    long delay = 1000L;
                                    handler.postDelayed(dismissTask, delay);
                                    break;
                                }
                            }
                        }
                        ActivityManager activityManager = (ActivityManager) activity1.getSystemService(Context.ACTIVITY_SERVICE);
                        boolean isAd = AppOpenStrategy.isAdActivityOnTop(activityManager);
                        // If an ad activity is already in front, the task returns without
                        // dismissing and leaves the splash as it is.
                        if (!isAd) {
                            if (activityManager != null) {
                                try {
                                    // Stops, again without dismissing, when the top task belongs
                                    // to another package; a failed lookup is logged and the check
                                    // continues.
                                    List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
                                    ActivityManager.RunningTaskInfo taskInfo = runningTaskInfos.get(0);
                                    ComponentName componentName = taskInfo.topActivity;
                                    if (componentName != null) {
                                        String packageName = componentName.getPackageName();
                                        boolean currPackage = packageName.equals(activity1.getPackageName());
                                        if (!currPackage) {
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            AdInstance request = strategy.appOpenAd;
                            // If a load is already in flight, the splash closes after 175 ms
                            // instead of starting a second request.
                            if (request != null) {
                                handler.postDelayed(dismissTask, 175L);
                                break;
                            }
                            AnalyticsLogger.logEvent("AppOpenShouldShow");
                            AnalyticsLogger.logEvent("SplashAppOpenShouldShow");
                            String adUnitId = strategy.splashPlacement;
                            if (TextUtils.isEmpty(adUnitId)) {
                                // An empty splash placement throws instead of dismissing.
                                throw new IllegalArgumentException("Must set Load AppOpen AdS placement");
                            }
                            AdService adService = strategy.adService;
                            // getLoadedAd removes the ad from its cache and triggers a refill, so
                            // a shown ad is not offered again.
                            AppOpenAd getter = adService.getLoadedAd(activity1, adUnitId);
                            if (getter != null) {
                                String log = "SplashLoadAppOpenShowed";
                                AnalyticsLogger.logEvent(log);
                                strategy.showAd(getter);
                                return;
                            }
                            String getUnitId = strategy.sessionPlacement;
                            // The session placement is optional; if it is empty, this fallback is
                            // skipped.
                            if (!TextUtils.isEmpty(getUnitId)) {
                                AdService adService2 = strategy.adService;
                                AppOpenAd getter2 = adService2.getLoadedAd(activity1, getUnitId);
                                Objects.toString(getter2);
                                if (getter2 != null) {
                                    String log = "SplashGetAppOpenShowed";
                                    AnalyticsLogger.logEvent(log);
                                    strategy.showAd(getter2);
                                    return;
                                }
                            }
                            // No cached ad: wait for the ad SDK to finish initializing, then load one.
                            boolean configDelay = strategy.waitForSdk;
                            if (configDelay) {
                                // Any earlier listener is removed, so only one callback can start
                                // a load.
                                SplashAdCallback old = strategy.adCallback;
                                if (old != null) {
                                    strategy.adService.removeListener(old);
                                }
                                // The timeout is posted before the listener is added, because
                                // addListener calls back at once when init is done, and
                                // SplashAdCallback must find the timeout in order to remove it.
                                SplashAppOpenTask timeoutTask = new SplashAppOpenTask(strategy, 2);
                                long timeoutMillis = strategy.timeoutMillis;
                                handler.postDelayed(timeoutTask, timeoutMillis);
                                strategy.adCallback = new SplashAdCallback(strategy, timeoutTask);
                                AdService adService3 = strategy.adService;
                                SplashAdCallback _new = strategy.adCallback;
                                adService3.addListener(_new);
                                return;
                            }
                            // Loads directly without waiting for the SDK; not reached while
                            // waitForSdk stays true.
                            strategy.loadAd();
                            break;
                        }
                        return;
                    }
                }
                // Reached when ads are not allowed or the user owns products.
                long delay = 1000L;
                handler.postDelayed(dismissTask, delay);
                break;
            }
        }
    }
}
