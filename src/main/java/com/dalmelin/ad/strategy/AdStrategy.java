/*
 * Holds the app-wide rule for when an app-open ad may appear, and wires up session and purchase
 * listeners once its service fields are injected.
 */
package com.dalmelin.ad.strategy;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adconfig.AdConfig;

import common.AdLimit;

import com.dalmelin.ad.manager.api.AdService;
import com.dalmelin.iab.api.IABService;
import com.dalmelin.session.api.SessionService;

import router.ArouterLogHolder;

public class AdStrategy {

    public final boolean enabled;
    public SessionService sessionService;
    public AdService adService;
    public IABService iabService;
    public final AppOpenStrategy appOpenStrategy;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static AdConfig config;
    // The ad limit from remote config, set before the strategy starts (AdsInitTask).
    public static AdLimit adLimit;

    /**
     * Returns true when config.alwaysAllow is set. Otherwise more than intervalMinutes must have
     * passed since first open; for example, 5 minutes needs more than 300000 ms. With the static
     * defaults (false, 0), any positive elapsed time passes.
     */
    public static boolean canShowAppOpen(Context context) {
        if (config.alwaysAllow) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long firstOpenTime = com.bumptech.glide.AppHelpers.getFirstOpenTime(context);
        boolean intervalSatisfied = (currentTimeMillis - firstOpenTime) > config.intervalMinutes * 60000L;
        return intervalSatisfied;
    }

    public AdStrategy(Application application) {
        enabled = true;
        ArouterLogHolder.getInstance();
        ArouterLogHolder.inject(this);
        appOpenStrategy = new AppOpenStrategy(application);
    }

    /**
     * Registers three listeners: a mode 0 callback on the app-open strategy's session service, a
     * purchase listener, and a mode 1 callback that starts ad setup shortly after a session
     * starts. The injected iabService and sessionService must be set first.
     */
    public void registerListeners() {
        AppOpenStrategy appOpenStrategy = this.appOpenStrategy;
        appOpenStrategy.sessionService.addActivityCallbacks(new AppOpenLifecycleCallback(appOpenStrategy, 0));
        iabService.addListener(new AdStrategyListener(this));
        sessionService.addActivityCallbacks(new AppOpenLifecycleCallback(this, 1));
    }

    static {
        config = new AdConfig();
        config.alwaysAllow = false;
        config.intervalMinutes = 0L;
    }

}
