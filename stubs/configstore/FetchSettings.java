// Stand-in for Firebase Remote Config's ConfigMetadataClient renamed into this package: the
// settings kept in its preferences file.
package configstore;

import android.content.SharedPreferences;

public final class FetchSettings {
    public final SharedPreferences prefs;

    public FetchSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
