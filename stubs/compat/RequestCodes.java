// Stand-in for AndroidX ActivityCompat's permission helpers, renamed into this package.
package compat;

import android.app.Activity;

public final class RequestCodes {
    /** Statics the shrunk code reads and drops; nothing depends on their values. */
    public static int base;
    public static int createDocument;

    private RequestCodes() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
