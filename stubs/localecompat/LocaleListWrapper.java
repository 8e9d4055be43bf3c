// Stand-in for AndroidX LocaleListCompat, renamed into this package (also reached as
// locale.LocaleSet).
package localecompat;

import android.os.LocaleList;

public class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY = new LocaleListWrapper(new LocaleListHolder(LocaleList.getEmptyLocaleList()));
    public final LocaleListHolder locales;

    public LocaleListWrapper(LocaleListHolder locales) {
        this.locales = locales;
    }
}
