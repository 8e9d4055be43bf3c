// Stand-in for the ads SDK logger, renamed into this package: logs nothing.
package adsutil;

public final class AdErrorLogger {
    private AdErrorLogger() {
    }

    public static void log(String message) {
    }

    public static void logFailure() {
    }
}
