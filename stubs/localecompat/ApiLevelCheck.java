// Stand-in for AndroidX BuildCompat.isAtLeastT, renamed into this package.
package localecompat;

import android.os.Build;

public final class ApiLevelCheck {
    private ApiLevelCheck() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
