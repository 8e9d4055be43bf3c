/*
 * Splash activity base that waits for consent, an optional countdown and, on first launch, the
 * remote-config wait before opening HomeActivity. onCreate posts SplashTask kind 3 to start the
 * consent flow; SplashAdListener then sets adReady and calls showSplashAd, or leaves that to
 * onResume. The countdown end, a late back press or proceed calls finishSplash, which opens home
 * at once when haveOpened is set and otherwise arms a 3-second DeferredTask that ends in
 * continueLaunch. goHome starts home for a result and finishes the splash now or 300 ms later.
 */
package app.splash;

import android.content.Context;
import androidx.core.app.ActivityCompat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.dalmelin.ad.strategy.AdCallback;
import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.ad.strategy.SplashAppOpenStrategy;
import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.SplashActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;

import app.base.BaseActivity;
import app.dispatch.ConfigUpdateListener;
import app.media.StreamDecoder;
import app.tasks.DeferredTask;

import adcache.AdCacheManager;

import config.LongPressConfig;

import analytics.AnalyticsLogger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import nativead.NativeAd;

public abstract class SplashBaseActivity extends BaseActivity implements AdCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set by SplashAdListener and proceed; gates the back press and, together with paused, the ad
     * shown in onResume.
     */
    public boolean adReady;
    /**
     * Set only by finishSplash; continueLaunch goes home only when it is true, so a timeout before
     * any finish request does nothing.
     */
    public boolean finishRequested;
    /**
     * True when the preference key already existed at create; while false, finishSplash cannot
     * open home directly.
     */
    public boolean haveOpened;
    public boolean paused;
    public long startTime;
    /**
     * Pending one-second tick, kept so onPause can cancel it.
     */
    public SplashTask countdownRunnable;
    public SplashAppOpenStrategy appOpenStrategy;
    public TextView countdownView;
    public ConfigUpdateListener configReceiver;
    public DeferredTask timeoutTask;
    public NativeAd adHolder;
    /**
     * Carries only the delayed kind-2 finish posted by goHome, so clearing it never touches the
     * countdown or timeout queued on delayHandler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public LongPressConfig longPressConfig;
    /**
     * Seconds left; each tick lowers it by one, and onPause keeps the value so a restart continues
     * from it.
     */
    public int countdown;
    public boolean needsCountdown;

    public long resumeTime;

    public SplashBaseActivity() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Home was started for a result by goHome; whatever comes back cancels the pending delayed
        // finish and closes the splash at once.
        super.onActivityResult(requestCode, resultCode, intent);
        this.mainHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public final void onBackPressed() {
        if (isFinishing()) {
            return;
        }
        // Back is swallowed, as super is never called: it acts only past 5000 ms since resume with
        // adReady set, so a press at 3000 ms is ignored and one at 6000 ms finishes.
        boolean waitedLongEnough = System.currentTimeMillis() - this.resumeTime > 5000;
        if (waitedLongEnough && this.adReady) {
            AnalyticsLogger.logEvent("SplashBackPressed");
            finishSplash(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.appOpenStrategy = new SplashAppOpenStrategy(this, this);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("app_splash", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("app_splash_have_opened")) {
            this.haveOpened = true;
        } else {
            // First launch: listen for the remote config result before leaving the splash.
            this.haveOpened = false;
            // Written at once, so only this launch counts as the first even if it ends early.
            sharedPreferences.edit().putBoolean("app_splash_have_opened", true).apply();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("remote.config.UPDATE.SUCCEED");
            intentFilter.addAction("remote.config.UPDATE.FAILURE");
            LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);
            ConfigUpdateListener configUpdateListener = new ConfigUpdateListener(this, 4);
            this.configReceiver = configUpdateListener;
            // Registers by hand as LocalBroadcastManager.registerReceiver does: one record goes
            // into the receiver's list and into the list of each of the two actions, under the
            // receivers lock.
            synchronized (broadcaster.receivers) {
                LocalBroadcastManager.ReceiverRecord entry = new LocalBroadcastManager.ReceiverRecord(configUpdateListener, intentFilter);
                ArrayList records = (ArrayList) broadcaster.receivers.get(configUpdateListener);
                if (records == null) {
                    records = new ArrayList(1);
                    broadcaster.receivers.put(configUpdateListener, records);
                }
                records.add(entry);
                for (int i = 0; i < intentFilter.countActions(); i++) {
                    String action = intentFilter.getAction(i);
                    ArrayList actionEntries = (ArrayList) broadcaster.actions.get(action);
                    if (actionEntries == null) {
                        actionEntries = new ArrayList(1);
                        broadcaster.actions.put(action, actionEntries);
                    }
                    actionEntries.add(entry);
                }
            }
        }
        // Kind 3 falls to SplashTask's default branch, so the consent flow starts after onCreate
        // returns.
        this.delayHandler.post(new SplashTask(this, 3));
        AnalyticsLogger.logEvent("SplashCreated");
    }

    @Override
    public void onDestroy() {
        // Clearing both handlers stops any tick, timeout or delayed finish from running on a
        // destroyed activity; the receiver is unregistered only if goHome has not done it.
        super.onDestroy();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
        if (this.configReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.configReceiver);
            this.configReceiver = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Lets onResume show an ad that became ready meanwhile; the tick is cancelled but
        // countdown keeps its value.
        this.paused = true;
        SplashTask splashTask = this.countdownRunnable;
        if (splashTask != null) {
            this.delayHandler.removeCallbacks(splashTask);
        }
    }

    @Override
    public final void onResume() {
        // Taken before super so onBackPressed measures from this resume.
        this.resumeTime = System.currentTimeMillis();
        super.onResume();
        boolean shouldCount = this.needsCountdown;
        boolean wasPaused = this.paused;
        boolean ready = this.adReady;
        // needsCountdown wins: the countdown restarts and no ad is shown; otherwise the ad shows
        // only after a pause with consent already done.
        if (shouldCount) {
            startCountdown();
        } else if (wasPaused && ready) {
            showSplashAd();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.startTime = System.currentTimeMillis();
    }

    public final void startCountdown() {
        // Shows the count and schedules one tick, which decrements and calls this again; countdown
        // 3 shows 3, 2, 1 a second apart and the third tick reaches 0 and calls
        // finishSplash(true). countdownView must already be set.
        this.countdownView.setText(getString(R.string.a03, Integer.valueOf(this.countdown)));
        this.countdownRunnable = new SplashTask(this, 0);
        this.delayHandler.postDelayed(this.countdownRunnable, 1000L);
    }

    public final void showSplashAd() {
        SplashAppOpenStrategy splashAppOpenStrategy = this.appOpenStrategy;
        // Removing checkTask before posting keeps a single pending copy if this runs more than
        // once.
        splashAppOpenStrategy.splashScreen = new StreamDecoder(this, 12);
        splashAppOpenStrategy.handler.removeCallbacks(splashAppOpenStrategy.checkTask);
        splashAppOpenStrategy.handler.post(splashAppOpenStrategy.checkTask);
        splashAppOpenStrategy.timeoutMillis = 3000L;
        splashAppOpenStrategy.firstLaunch = true;
        if (!TextUtils.isEmpty("SplashNative")) {
            // A native splash ad is loaded 50 ms later only when the ad cache is empty and
            // AdStrategy allows an app-open ad.
            if (AdCacheManager.getInstance().getCache().isEmpty() && AdStrategy.canShowAppOpen(this)) {
                this.delayHandler.postDelayed(new SplashTask(this, 1), 50L);
            }
        }
    }

    public final void goHome(boolean finishNow) {
        // Requires the concrete activity to be SplashActivity; any other subclass throws
        // ClassCastException here.
        SplashActivity splashActivity = (SplashActivity) this;
        Intent intent = new Intent(splashActivity, HomeActivity.class);
        if (splashActivity.getIntent() != null) {
            ExternalEnterAppActivity.copyLaunchExtras(splashActivity.getIntent(), intent);
        }
        // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task, clearing what lies
        // above it, rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent homeIntent = intent;
        homeIntent.putExtra("extra_from_splash", true);
        ActivityCompat.startActivityForResult(this, homeIntent, 86, null);
        overridePendingTransition(0, 0);
        if (this.configReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.configReceiver);
            this.configReceiver = null;
        }
        if (this.adHolder != null) {
            this.adHolder.destroy();
            this.adHolder = null;
        }
        // With finishNow false the splash stays 300 ms behind home before kind 2 finishes it;
        // clearing mainHandler first leaves one pending finish.
        if (finishNow) {
            finish();
        } else {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler.postDelayed(new SplashTask(this, 2), 300L);
        }
    }

    // Consent could not be gathered and none is stored: the splash shows no ad and goes on.
    public final void proceed(boolean finishNow) {
        this.adReady = true;
        finishSplash(finishNow);
    }

    // The first-launch wait for the remote config has timed out (DeferredTask kind 5): the splash
    // goes on as on later launches.
    public final void continueLaunch(boolean finishNow) {
        // Lets later finishSplash calls go home directly, and cancels the timeout so it cannot
        // fire again.
        this.haveOpened = true;
        if (this.timeoutTask != null) {
            this.delayHandler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
        }
        // Goes home only if a finish was already requested; otherwise the next finishSplash does
        // it.
        if (this.finishRequested) {
            goHome(finishNow);
        }
    }

    public final void finishSplash(boolean finishNow) {
        // On first launch haveOpened is false, so only the 3000 ms timeout is armed and home opens
        // when it runs continueLaunch; on later launches home opens now and the just-posted
        // timeout is removed.
        this.finishRequested = true;
        // Fallback that retries after a delay while the first-launch config is still pending.
        if (this.timeoutTask == null) {
            this.timeoutTask = new DeferredTask(5, (Object) this, finishNow);
            this.delayHandler.postDelayed(this.timeoutTask, 3000L);
        }
        if (this.finishRequested && this.haveOpened) {
            goHome(finishNow);
            if (this.timeoutTask != null) {
                this.delayHandler.removeCallbacks(this.timeoutTask);
                this.timeoutTask = null;
            }
        }
    }
}
