// Stand-in for Firebase Remote Config's ConfigGetParameterHandler renamed into this package:
// reads a value from the activated values, else from the defaults.
package configstore;

import android.util.Log;

public class ParameterReader {
    public final ConfigCache activeCache;
    public final ConfigCache defaultCache;

    public ParameterReader(ConfigCache activeCache, ConfigCache defaultCache) {
        this.activeCache = activeCache;
        this.defaultCache = defaultCache;
    }

    public static String getString(ConfigCache cache, String key) {
        synchronized (cache) {
            return cache.values.get(key);
        }
    }

    public static Long getLong(ConfigCache cache, String key) {
        String value = getString(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean getBoolean(ConfigCache cache, String key) {
        String value = getString(cache, key);
        if (value == null) {
            return null;
        }
        String v = value.trim().toLowerCase();
        if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) {
            return Boolean.TRUE;
        }
        if (v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off") || v.isEmpty()) {
            return Boolean.FALSE;
        }
        return null;
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    // Tells personalization listeners that an activated value was read; there are none here.
    public void notifyListeners(Object container, String key) {
    }

    public boolean getBoolean(String key) {
        Boolean value = getBoolean(activeCache, key);
        if (value != null) {
            notifyListeners(activeCache.getCached(), key);
            return value;
        }
        value = getBoolean(defaultCache, key);
        if (value != null) {
            return value;
        }
        logMissing(key, "Boolean");
        return false;
    }
}
