/*
 * Broadcast receiver whose behaviour is fixed by the constructor used. The no-arg form sets type 0
 * and handles "action_consent_status_changed": it builds a PublisherConsent from the intent extra,
 * stores it in ConsentManager, marks the user consented and notifies every registered
 * ConsentListener. The int constructor sets type 1 and takes the default branch, which resets
 * state under a lock and then calls q7.h_2.D0 with the context.
 */
package app.consent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConsentReceiver extends BroadcastReceiver {

    // 0 handles consent updates, any other value refreshes the ad debug logging state
    public final int type;

    public ConsentReceiver() {
        type = 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (type) {
            case 0:
                // A null intent is ignored, and other actions fall through to the return without
                // changing ConsentManager.
                if (intent == null) {
                    return;
                }

                intent.getAction();
                boolean hasConsented = ConsentManager.consented;

                if ("action_consent_status_changed".equals(intent.getAction())) {
                    String publisherConsentString =
                        intent.getStringExtra("extra_publisher_consent");
                    // A missing extra gives null, which PublisherConsent turns into "", leaving
                    // all five flags true.
                    PublisherConsent publisherConsent = new PublisherConsent(publisherConsentString);
                    // Both statics are set before listeners run, so a later
                    // ConsentManager.addListener call replays this same consent.
                    ConsentManager.consented = true;
                    ConsentManager.publisherConsent = publisherConsent;
                    // CopyOnWriteArrayList iterates over a snapshot, so listeners added during a
                    // callback are not notified in this loop.
                    for (ConsentListener listener : ConsentManager.listeners) {
                        listener.onConsentChanged(publisherConsent);
                    }
                }
                return;
            default:
                synchronized (o9.f_2.b) {
                    o9.f_2.c = false;
                    o9.f_2.d = false;
                    o9.g_2.f("Ad debug logging enablement is out of date.");
                }
                q7.h_2.D0(context);
                return;
        }
    }

    /**
     * The argument is ignored; this constructor exists only to select type 1.
     */
    public ConsentReceiver(int ignored) {
        type = 1;
    }
}
