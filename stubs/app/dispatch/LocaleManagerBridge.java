// Stand-in for AppCompat's LocaleManager bridge (Api33Impl), renamed into this package.
package app.dispatch;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleManagerBridge {
    private LocaleManagerBridge() {
    }

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
