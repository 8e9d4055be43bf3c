// Stand-in for a static field of AndroidX ActivityCompat (renamed) that only residue code reads:
// the platform API level.
package app.compat;

import android.os.Build;

public final class ActivityCompatState {
    public static int version = Build.VERSION.SDK_INT;

    private ActivityCompatState() {
    }
}
