// Stands in for Firebase Messaging's SharedPreferencesQueue (renamed into the app's package): a
// string deque kept in a preference under key, items joined with separator. Only residue code
// (DispatchRunnable kind 5) writes it out.
package app.storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PersistentQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PersistentQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
