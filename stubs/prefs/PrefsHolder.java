// Stand-in for the Play-services measurement preferences holder, renamed into this package.
package prefs;

import android.content.SharedPreferences;

public class PrefsHolder {
    private final SharedPreferences prefs;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }
}
