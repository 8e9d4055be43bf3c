// Stand-in for AndroidX LocaleListPlatformWrapper, renamed into this package.
package localecompat;

import android.os.LocaleList;

public class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    public boolean isEmpty() {
        return localeList == null || localeList.isEmpty();
    }
}
