/*
 * Reacts to the consent form closing. It first removes the pending host.timeoutRunnable from
 * host.handler. With no error it calls host.proceed(). On an error it checks the stored
 * "key_consented" flag: if the flag is set, the listener gets the publisher consent loaded through
 * ConsentManager; if not, a DispatchRunnable with code 2 is posted to the listener activity's main
 * handler after a delay.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import app.lock.DispatchRunnable;
import app.splash.SplashAdListener;

import config.LongPressConfig;

/**
 * Handles the consent form dismissal; on error, falls back to the stored consent state.
 */
public final class ConsentFormHandler implements ConsentForm.OnConsentFormDismissedListener {

    public final LongPressConfig host;
    public final Activity activity;

    public ConsentFormHandler(LongPressConfig host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        ((Handler) host.handler).removeCallbacks((Runnable) host.timeoutRunnable);
        // A null formError is the success path, and it is also how ConsentInfoHandler finishes
        // when no form needs showing.
        if (formError != null) {
            // With no listener attached, an error is dropped and host.proceed() is not called.
            if (host.listener != null) {
                if (activity.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE)
                    .getBoolean("key_consented", false)) {
                    ((SplashAdListener) host.listener).onConsentChanged(ConsentManager.loadPublisherConsent(activity));
                } else {
                    SplashAdListener listener = (SplashAdListener) host.listener;
                    // 1000L is milliseconds, so the dispatch runs one second after the error on
                    // the main handler.
                    listener.activity.mainHandler.postDelayed(new DispatchRunnable(listener, 2), 1000L);
                }
            }
        } else {
            host.proceed();
        }
    }
}
