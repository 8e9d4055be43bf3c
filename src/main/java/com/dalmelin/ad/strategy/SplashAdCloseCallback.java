/*
 * Reacts to the splash app-open ad's lifecycle events, using the strategy passed in and the state
 * it shares with that strategy. On close it releases the strategy's ad, clears the host's paused
 * flag and posts the strategy's dismiss task at once. When a next show is scheduled, it posts the
 * same task 175 ms later.
 */
package com.dalmelin.ad.strategy;

import appopen.AppOpenAd;

import adevents.AdCloseCallback;

import app.splash.SplashBaseActivity;

public final class SplashAdCloseCallback implements AdCloseCallback {
    public final SplashAppOpenStrategy strategy;

    @Override // adevents.AdCloseCallback
    public final void onAdClicked() {
    }

    @Override // adevents.AdCloseCallback
    public final void onAdClosed() {
        SplashAppOpenStrategy splashAppOpenStrategy = this.strategy;
        AppOpenAd loadedAd = splashAppOpenStrategy.ad;
        // The ad is cleared and its field set to null, so the strategy no longer holds the closed
        // ad when the dismiss task runs.
        if (loadedAd != null) {
            loadedAd.clear();
            splashAppOpenStrategy.ad = null;
        }
        ((SplashBaseActivity) splashAppOpenStrategy.splashScreen.source).paused = false;
        splashAppOpenStrategy.handler.post(splashAppOpenStrategy.dismissTask);
    }

    @Override // adevents.AdCloseCallback
    public final void scheduleNextShow() {
        SplashAppOpenStrategy splashAppOpenStrategy = this.strategy;
        // This posts the same dismiss task that onAdClosed posts at once, so whichever is queued
        // first on the handler runs first.
        splashAppOpenStrategy.handler.postDelayed(splashAppOpenStrategy.dismissTask, 175L);
    }

    public SplashAdCloseCallback(SplashAppOpenStrategy splashAppOpenStrategy) {
        this.strategy = splashAppOpenStrategy;
    }
}
