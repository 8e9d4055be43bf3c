// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics) under its
// R8 name: a() the instance, b(throwable) records a non-fatal error. No crash service here.
package dd;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
    }
}
