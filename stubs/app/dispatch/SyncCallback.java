// Stand-in for AppCompat's LocaleList helper (forLanguageTags), renamed into this package.
package app.dispatch;

import android.os.LocaleList;

public final class SyncCallback {
    private SyncCallback() {
    }

    public static LocaleList fromTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
