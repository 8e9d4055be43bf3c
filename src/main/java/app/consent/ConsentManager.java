package app.consent;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class that manages the consented user state.
 */
public abstract class ConsentManager {
    public static boolean debugEnabled = false;
    public static String cachedValue = null;

    /**
     * Stays false until UmpModule.init runs. Until then, addListener ignores every listener.
     */
    public static final AtomicBoolean initStarted =
            new AtomicBoolean(false);

    public static final CopyOnWriteArrayList<ConsentListener> listeners =
            new CopyOnWriteArrayList<>();

    /**
     * Volatile because the receiver writes it while other code reads it.
     */
    public static volatile boolean consented = false;

    public static PublisherConsent publisherConsent;

    /**
     * Add a {@link ConsentListener} to receive updates related with user's ad consent
     * status. If the user has already consented, the listener will be immediately notified.
     *
     * @param listener listener to be added.
     */
    public static void addListener(ConsentListener listener) {
        // Listeners added before init started are dropped, not queued.
        if (!initStarted.get()) {
            return;
        }
        // If the user has already consented, notify the listener immediately.
        if (consented) {
            // The listener is notified first and only then added, so it is not in the list during
            // this call.
            listener.onConsentChanged(publisherConsent);
        }
        listeners.add(listener);
    }

    public static PublisherConsent loadPublisherConsent(Context context) {
        // A missing key yields "", which gives a consent with every flag true.
        String publisherConsent =
            PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PublisherConsent", "");
        return new PublisherConsent(publisherConsent);
    }
}
