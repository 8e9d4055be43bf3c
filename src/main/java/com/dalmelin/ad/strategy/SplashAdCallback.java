/*
 * Init-complete listener for the splash screen: it cancels the pending SDK-init timeout and starts
 * loading the splash ad.
 */
package com.dalmelin.ad.strategy;

import android.os.Handler;

import adlistener.Callback;

public final class SplashAdCallback implements Callback {


    public final SplashAppOpenStrategy strategy;
    public final Runnable timeoutTask;

    public SplashAdCallback(SplashAppOpenStrategy strategy, SplashAppOpenTask timeoutTask) {
        this.strategy = strategy;
        this.timeoutTask = timeoutTask;
    }

    @java.lang.Override
    public void onInitComplete() {
        SplashAppOpenStrategy strategy = this.strategy;
        Runnable timeoutRunnable = this.timeoutTask;
        Handler handler = strategy.handler;
        // Removing the timeout first keeps it from dismissing the splash while the load is in
        // progress.
        handler.removeCallbacks(timeoutRunnable);
        strategy.loadAd();
    }
}
