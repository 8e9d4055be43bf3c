// Stand-in for statics of AndroidX ActivityCompat (renamed into this package) that shrunk code reads.
package compat;

public final class RequestCodes {
    /** Statics the shrunk code reads and drops; nothing depends on their values. */
    public static int base;
    public static int createDocument;

    private RequestCodes() {
    }
}
