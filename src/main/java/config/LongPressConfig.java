package config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.base.BaseActivity;
import app.consent.ConsentInfoHandler;
import app.consent.ConsentListener;
import app.consent.ConsentManager;
import app.consent.PublisherConsent;

import com.dalmelin.notepad.SplashActivity;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Gathers the user's ad consent through UMP. start asks for the consent state and shows the form
 * when one is needed (ConsentInfoHandler, ConsentFormHandler); proceed records the consent, tells
 * ConsentManager's listeners and the app's other processes, then the listener that started it.
 */
public final class LongPressConfig {
    public Object listener;
    public final Object context;
    public final Object handler = new Handler(Looper.getMainLooper());
    public Object timeoutRunnable;
    public final Object consentInformation;

    public LongPressConfig(Context context) {
        this.context = context;
        this.consentInformation = zza.zza(context).zzb();
    }

    public final void start(Activity activity) {
        // Runs when the consent form is about to take over the splash screen.
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (activity instanceof SplashActivity && ((SplashActivity) activity).progressBar != null) {
                    ((SplashActivity) activity).progressBar.hide();
                }
            }
        };
        ConsentInfoHandler infoHandler = new ConsentInfoHandler(this, (BaseActivity) activity);
        zza.zza(activity).zzb().requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), infoHandler, infoHandler);
    }

    public final void proceed() {
        Context appContext = ((Context) context).getApplicationContext();
        appContext.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE).edit().putBoolean("key_consented", true).apply();
        PublisherConsent consent = ConsentManager.loadPublisherConsent(appContext);
        ConsentManager.publisherConsent = consent;
        ConsentManager.consented = true;
        for (ConsentListener consentListener : ConsentManager.listeners) {
            consentListener.onConsentChanged(consent);
        }
        // The app's other processes hear it through ConsentReceiver.
        Intent intent = new Intent("action_consent_status_changed");
        intent.setPackage(appContext.getPackageName());
        intent.putExtra("extra_publisher_consent", consent.publisherConsent);
        appContext.sendBroadcast(intent);
        if (listener != null) {
            ((ConsentListener) listener).onConsentChanged(consent);
        }
    }
}
