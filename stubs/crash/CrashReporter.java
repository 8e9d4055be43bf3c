// Stand-in for Firebase Crashlytics renamed into this package (also reached as
// app.crash.CrashReporter): reports go nowhere.
package crash;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
    }

    public void recordException(Throwable throwable) {
    }

    public void setCollectionEnabled(boolean enabled) {
    }
}
