/*
 * State and helpers for the session app-open ad. It holds two placement names that are tried in
 * order, and remote settings read on first use (delay flag, delay time, request flag) that
 * AppOpenLifecycleCallback shares. It also holds the injected services. tryShowAd takes a cached
 * ad and schedules it for display, and isAdActivityOnTop detects a full-screen ad already in
 * front.
 */
package com.dalmelin.ad.strategy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import appopen.AppOpenAd;

import com.dalmelin.ad.manager.api.AdService;
import com.dalmelin.ad.strategy.api.AdsInterruptService;
import com.dalmelin.iab.api.IABService;
import com.dalmelin.session.api.SessionService;

import router.ArouterLogHolder;

import analytics.AnalyticsLogger;

import java.util.List;
import java.util.Objects;

class AppOpenStrategy {
    public final String splashPlacement;
    public final String sessionPlacement;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActivityManager activityManager;
    /**
     * Boxed so that null means the value has not yet been read from remote config.
     */
    public Boolean appOpenDelayEnabled;
    /**
     * -1 marks the delay as unread; any negative value triggers a fresh read.
     */
    public long delayMillis = -1L;
    public Boolean requestAppOpenEnabled;

    public SessionService sessionService;
    public AdsInterruptService adsInterruptService;
    public IABService iabService;
    public AdService adService;

    public AppOpenStrategy(Application application) {
        ArouterLogHolder.getInstance();
        ArouterLogHolder.inject(this);
        splashPlacement = "AppOpenSplash";
        sessionPlacement = "AppOpenSession";
        activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
    }


    /**
     * Tries the splash placement, then the session placement; each getLoadedAd call removes the ad
     * it returns. DelayedAdTask kind 0 shows the ad later on the main handler and casts it to
     * AdCache, so the provider must return that type. Returns true as soon as an ad is scheduled,
     * not once it appears.
     */
    public static boolean tryShowAd(AppOpenStrategy strategy, Activity activity) {
        String adPlacement = strategy.splashPlacement;
        if (TextUtils.isEmpty(adPlacement)) {
            throw new IllegalArgumentException("Must set Ad Placement");
        }
        AppOpenAd ad = strategy.adService.getLoadedAd(activity.getApplication(), adPlacement);
        Objects.toString(ad);
        if (ad == null) {
            String sessionPlacement = strategy.sessionPlacement;
            if (!TextUtils.isEmpty(sessionPlacement)) {
                ad = strategy.adService.getLoadedAd(activity.getApplication(), sessionPlacement);
                Objects.toString(ad);
            }
        }
        if (ad != null) {
            strategy.handler.post(new DelayedAdTask(0, activity, ad));
        }
        return ad != null;
    }

    /**
     * Looks at the top activity of the first running task and compares its class with two fixed
     * ad-activity names. A null manager, an empty task list or any thrown exception all give
     * false.
     */
    public static boolean isAdActivityOnTop(ActivityManager activityManager) {
        boolean isOnTop = false;
        if (activityManager != null) {
            try {
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
                ComponentName componentName = runningTaskInfos.get(0).topActivity;
                if (componentName != null) {
                    componentName.getClassName();
                    isOnTop = componentName.getClassName().equals("com.google.android.gms.ads.AdActivity")
                            || componentName.getClassName().equals("com.facebook.ads.AudienceNetworkActivity");
                    if (isOnTop) {
                        String activityName = componentName.getClassName();
                        if (!TextUtils.isEmpty(activityName)) {
                            String[] split = activityName.split("\\.");
                            // Logs only the simple class name; for example, a.b.AdActivity gives
                            // AdActivity.
                            String log = split[split.length - 1];
                            AnalyticsLogger.logParam("TopAdActivity", "ActivityName", log);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isOnTop;
    }


}
