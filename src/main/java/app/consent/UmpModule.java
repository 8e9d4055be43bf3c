/*
 * Sets up consent handling once per process. The getAndSet on ConsentManager.initStarted lets only
 * the first init call through. That call creates a LongPressConfig and seeds
 * ConsentManager.consented and publisherConsent from stored preferences. It then registers a
 * ConsentReceiver for consent status broadcasts, but only when the package name differs from the
 * value returned by com.bumptech.glide.d_2.k(context).
 */
package app.consent;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import config.LongPressConfig;

import app.module.dependency.CommonAppInit;

import modules.AppModule;
import modules.ModuleAnnotation;

@ModuleAnnotation(name = "ump", dependent = CommonAppInit.class) public class UmpModule extends AppModule {

    @Override public final void init(Application context) {
        // Setting initStarted also opens ConsentManager.addListener, which ignores listeners until
        // the flag is true.
        if (!ConsentManager.initStarted.getAndSet(true)) {
            new LongPressConfig(context);

            // Read the current consented state from storage
            ConsentManager.consented = context.getSharedPreferences("ump_consent_file", Context.MODE_PRIVATE)
                .getBoolean("key_consented", false);
            // Reads the stored IABTCF_PublisherConsent string; when none is stored, the default ""
            // gives a consent with every flag true.
            ConsentManager.publisherConsent = ConsentManager.loadPublisherConsent(context);
            if (!context.getPackageName().equals(com.bumptech.glide.d_2.k(context))) {
                // Register to receive consent status updates.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("action_consent_status_changed");
                // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and the
                // receiver built by the no-arg constructor runs the consent branch.
                ContextCompat.registerReceiver(context, new ConsentReceiver(), intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
    }
}
