/*
 * Receives the result of a consent information update. Failure uses the same stored-flag fallback
 * as ConsentFormHandler. Success posts host.timeoutRunnable to host.handler and creates a
 * ConsentFormHandler. If the SDK's consent information already allows ad requests, that handler is
 * called at once with a null error. Otherwise the handler goes to the SDK's form loader, both
 * inside a zzbl and as the method reference in the second argument.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.base.BaseActivity;
import app.lock.DispatchRunnable;
import app.splash.SplashAdListener;

import config.LongPressConfig;

/**
 * Main consent handler. After a successful consent information form update, this will render the
 * consent form.
 */
public final class ConsentInfoHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final LongPressConfig host;
    public final Activity activity;

    public ConsentInfoHandler(LongPressConfig host, BaseActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        formError.getMessage();
        // Without a listener the failure has no effect, and neither the stored consent nor the
        // delayed dispatch is delivered.
        if (host.listener != null) {
            if (activity.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE)
                .getBoolean("key_consented", false)) {
                ((SplashAdListener) host.listener).onConsentChanged(ConsentManager.loadPublisherConsent(activity));
            } else {
                // No stored consent yet: hand off to the listener after a delay.
                SplashAdListener listener = (SplashAdListener) host.listener;
                // Same one-second, code-2 dispatch that ConsentFormHandler uses, so both error
                // paths end the same way.
                listener.activity.mainHandler.postDelayed(new DispatchRunnable(listener, 2), 1000L);
            }
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ((Handler) host.handler).post((Runnable) host.timeoutRunnable);
        // The form is only loaded and shown when ads cannot be requested yet.
        ConsentFormHandler consentFormLoadSuccessListener =
            new ConsentFormHandler(host, activity);
        if (zza.zza(activity).zzb().canRequestAds()) {
            // A null error makes the handler remove the timeout callback and call host.proceed()
            // directly.
            consentFormLoadSuccessListener.onConsentFormDismissed(null);
        } else {
            zzbn formLoader = zza.zza(activity).zzc();
            zzcr.zza();
            // The same ConsentFormHandler instance is passed in both places, so whichever callback
            // the loader uses, control ends in onConsentFormDismissed.
            formLoader.zzb(new zzbl(activity, consentFormLoadSuccessListener),
                consentFormLoadSuccessListener::onConsentFormDismissed);
        }
    }
}
