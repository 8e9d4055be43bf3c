// Stand-in for Firebase Analytics: one instance per process; events are not sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    // The SDK's measurement client (zza: set collection enabled, zzc: set consent, zzj: reset data).
    public final Client a = new Client();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public static final class Client {
        public void zza(Boolean enabled) {
        }

        public void zzc(Bundle consent) {
        }

        // Resets the analytics data (resetAnalyticsData).
        public void zzj() {
        }
    }
}
