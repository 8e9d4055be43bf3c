// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics): no
// crash service here; recorded exceptions go nowhere.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }
}
