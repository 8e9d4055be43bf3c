// Stand-in for AppCompat's service-info flag helper (Api24Impl), renamed into this package.
package app.dispatch;

import android.content.pm.PackageManager;

public final class LocaleServiceFlags {
    private LocaleServiceFlags() {
    }

    public static int api24Flags() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
