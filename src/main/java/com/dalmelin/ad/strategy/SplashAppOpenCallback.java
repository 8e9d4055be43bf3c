/*
 * Handles the result of loading the splash app-open ad. On success it shows the ad through the
 * shared strategy and, when cost logging is on, logs an event bucketed by the time since
 * startTimeMillis. On failure it first tries an ad already loaded for the session placement.
 * Without one, it clears pending work on the strategy's handler and cancels its load job. It then
 * either shows a native ad with a countdown in the splash container or finishes the splash.
 */
package com.dalmelin.ad.strategy;

import adapi.AppOpenLoadCallback;
import appopen.AppOpenAd;

import adcache.AdCacheManager;

import adhost.AdListenerDispatcher;
import app.media.StreamDecoder;

import app.init.AppInitializer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import appopen.AdLoadJob;

import billing.BillingManager;

import com.dalmelin.ad.api.nativead.view.NativeAdContainerLayout;
import com.dalmelin.notepad.SplashActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import analytics.AnalyticsLogger;

import java.util.Objects;

import app.ui.click.MultiClickListener;

import nativead.NativeAd;

import settings.AdSettings;

import app.splash.SplashBaseActivity;

public final class SplashAppOpenCallback implements AppOpenLoadCallback {
    public final SplashAppOpenStrategy strategy;
    /**
     * Wall-clock milliseconds at the start of the load; onAppOpenLoaded subtracts this from the
     * current time to choose a cost bucket.
     */
    public final long startTimeMillis;

    @Override // adapi.AppOpenLoadCallback
    public final void onAppOpenFailed(int apiErrorOrHttpStatusCode) {
        SplashAppOpenStrategy splashAppOpenStrategy = this.strategy;
        // Fall back to an already cached app-open ad if there is one
        if (!TextUtils.isEmpty(splashAppOpenStrategy.sessionPlacement)) {
            // A null or empty session placement skips this lookup, and the code goes straight to
            // the native fallback.
            AppOpenAd cachedAd = splashAppOpenStrategy.adService.getLoadedAd(splashAppOpenStrategy.activity, splashAppOpenStrategy.sessionPlacement);
            Objects.toString(cachedAd);
            if (cachedAd != null) {
                AnalyticsLogger.logEvent("SplashGetAppOpenShowed");
                // Returning here leaves the handler's queued work and the load job untouched,
                // unlike the fallback path below.
                splashAppOpenStrategy.showAd(cachedAd);
                return;
            }
        }
        // Passing null removes every pending callback and message, including any dismiss task
        // posted by SplashAdCloseCallback, so none fires over the fallback screen.
        splashAppOpenStrategy.handler.removeCallbacksAndMessages(null);
        // Cancels the outstanding load job and drops the reference, so the strategy holds no job
        // after a failure.
        AdLoadJob appOpenAd = splashAppOpenStrategy.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.cancel();
            splashAppOpenStrategy.appOpenAd = null;
        }
        StreamDecoder splashHost = splashAppOpenStrategy.splashScreen;
        ((SplashBaseActivity) splashHost.source).getClass();
        SplashBaseActivity splashBase;
        if (!TextUtils.isEmpty("SplashNative")) {
            SplashActivity splashActivity = (SplashActivity) (SplashBaseActivity) splashHost.source;
            // The container gets the splash colour, and its top padding equals the status bar
            // height, so its content sits below the translucent status bar.
            View container = (ViewGroup) splashActivity.findViewById(R.id.aex);
            container.setBackgroundColor(splashActivity.getColor(R.color.a8z));
            container.setPadding(0, splashActivity.getStatusBarHeight(), 0, 0);
            AdSettings adSettings = BillingManager.settings;
            // A native ad is tried only while the product list from AdCacheManager is empty; with
            // any products present, the splash finishes at once.
            if (AdCacheManager.getInstance().getProducts().isEmpty()) {
                // Any native ad the host still holds is destroyed before a new one is loaded, so
                // only one is kept.
                NativeAd previousAd = ((SplashBaseActivity) splashHost.source).adHolder;
                if (previousAd != null) {
                    previousAd.destroy();
                    ((SplashBaseActivity) splashHost.source).adHolder = null;
                }
                AnalyticsLogger.logEvent("SplashNativeShouldShow");
                SplashBaseActivity hostActivity = (SplashBaseActivity) splashHost.source;
                Context applicationContext = hostActivity.getApplicationContext();
                ((SplashBaseActivity) splashHost.source).getClass();
                // Loads for the SplashNative placement using the application context; a null
                // result ends the splash below through finishSplash(false).
                hostActivity.adHolder = AppInitializer.loadAdapter(applicationContext, "SplashNative", true);
                splashBase = (SplashBaseActivity) splashHost.source;
                NativeAd nativeAd = splashBase.adHolder;
                if (nativeAd == null) {
                    splashBase.finishSplash(false);
                } else {
                    // Show the native ad in place of the app-open ad
                    SplashActivity activity = (SplashActivity) splashBase;
                    ViewGroup group = (ViewGroup) activity.findViewById(R.id.aex);
                    group.setBackgroundColor(activity.getColor(R.color.a8z));
                    group.setPadding(0, activity.getStatusBarHeight(), 0, 0);
                    nativeAd.listener = new AdListenerDispatcher(splashBase, 13);
                    splashBase.needsCountdown = true;
                    group.setVisibility(View.VISIBLE);
                    group.removeAllViews();
                    // Inflated with no parent, so it takes its layout params only when it is added
                    // to the group below.
                    View adView = LayoutInflater.from(splashBase).inflate(R.layout.le, null);
                    NativeAdContainerLayout layout = (NativeAdContainerLayout) adView.findViewById(R.id.a0t);
                    splashBase.countdownView = (TextView) adView.findViewById(R.id.akl);
                    ViewGroup mediaGroup = (ViewGroup) adView.findViewById(R.id.a0j);
                    ViewGroup adChoicesGroup = (ViewGroup) adView.findViewById(R.id.a2s);
                    ViewGroup iconGroup = (ViewGroup) adView.findViewById(R.id.aaq);
                    TextView titleView = (TextView) adView.findViewById(R.id.any);
                    TextView bodyView = (TextView) adView.findViewById(R.id.a5y);
                    Button actionButton = (Button) adView.findViewById(R.id.a0h);
                    splashBase.countdownView.setOnClickListener(new MultiClickListener(splashBase, 4));
                    // All six slots of the container layout are set before bindAd(nativeAd) is
                    // called.
                    layout.mediaContainer = mediaGroup;
                    layout.iconContainer = iconGroup;
                    layout.titleView = titleView;
                    layout.bodyView = bodyView;
                    layout.callToActionButton = actionButton;
                    layout.adChoicesContainer = adChoicesGroup;
                    layout.bindAd(nativeAd);
                    group.removeAllViews();
                    group.addView(adView);
                    AnalyticsLogger.logEvent("SplashNativeShowed");
                    // The count is set to 5 before startCountdown is called.
                    splashBase.countdown = 5;
                    splashBase.startCountdown();
                    // The host's loading spinner is hidden once the native ad is in place.
                    activity.progressBar.hide();
                }
            } else {
                splashBase = (SplashBaseActivity) splashHost.source;
                splashBase.finishSplash(false);
            }
        } else {
            splashBase = (SplashBaseActivity) splashHost.source;
            splashBase.finishSplash(false);
        }
        // Logged on each failure path that does not return early through the cached ad, whether
        // the native ad or finishSplash follows.
        AnalyticsLogger.logEvent("SplashAppOpenLoadFailed");
    }

    @Override // adapi.AppOpenLoadCallback
    public final void onAppOpenLoaded(AppOpenAd sessionPlacement) {
        AnalyticsLogger.logEvent("SplashLoadAppOpenShowed");
        SplashAppOpenStrategy splashAppOpenStrategy = this.strategy;
        splashAppOpenStrategy.showAd(sessionPlacement);
        if (splashAppOpenStrategy.logCost) {
            // Elapsed time is measured after showAd returns, so it includes the time spent in
            // showAd.
            long currentTimeMillis = System.currentTimeMillis() - this.startTimeMillis;
            // Each bucket is an inclusive upper bound. For example, 1500 ms is over 1000 and at
            // most 2000, giving SplashAppOpenLoadCost2S. 100 ms or less gives the 100ms bucket,
            // and anything over 6000 gives SplashAppOpenLoadCostMore6S.
            String str = currentTimeMillis <= 100 ? "SplashAppOpenLoadCost100ms" : currentTimeMillis <= 1000 ? "SplashAppOpenLoadCost1S" : currentTimeMillis <= 2000 ? "SplashAppOpenLoadCost2S" : currentTimeMillis <= 3000 ? "SplashAppOpenLoadCost3S" : currentTimeMillis <= 4000 ? "SplashAppOpenLoadCost4S" : currentTimeMillis <= 5000 ? "SplashAppOpenLoadCost5S" : currentTimeMillis <= 6000 ? "SplashAppOpenLoadCost6S" : "SplashAppOpenLoadCostMore6S";
            AnalyticsLogger.logEvent(str);
        }
    }

    /**
     * The start time must come from System.currentTimeMillis(), since the load cost is computed
     * against that clock.
     */
    public SplashAppOpenCallback(SplashAppOpenStrategy splashAppOpenStrategy, long startTimeMillis) {
        this.strategy = splashAppOpenStrategy;
        this.startTimeMillis = startTimeMillis;
    }
}
