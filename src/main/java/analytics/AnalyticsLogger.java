/*
 * Every public method ends in send, which hands an event name and an optional one-entry Bundle to
 * FirebaseAnalytics. logEvent, log and logError behave identically, as do logParam and
 * logEventWithParam.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's event log. DeferredTask kind 0 sets firebaseAnalytics and initialized; until then, and
 * while collection is off, events are dropped.
 */
public final class AnalyticsLogger {
    public static volatile boolean started;
    public static volatile boolean blocked;
    public static volatile boolean initialized;
    public static volatile boolean collectionEnabled;
    public static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsLogger() {
    }

    public static void logEvent(String event) {
        send(event, null);
    }

    public static void log(String event) {
        send(event, null);
    }

    public static void logError(String event) {
        send(event, null);
    }

    public static void logEventWithParam(String event, String param, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        send(event, bundle);
    }

    public static void logParam(String event, String param, String value) {
        logEventWithParam(event, param, value);
    }

    private static void send(String event, Bundle bundle) {
        // The volatile field is read once into a local, so the null check and the call use the
        // same instance.
        FirebaseAnalytics analytics = firebaseAnalytics;
        // Events are dropped, not queued, until both flags are true and an instance is set.
        if (!initialized || !collectionEnabled || analytics == null || event == null) {
            return;
        }
        analytics.logEvent(event, bundle);
    }
}
