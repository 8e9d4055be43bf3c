// Stand-in for Firebase Remote Config's ConfigGetParameterHandler under a third renamed name (see
// configstore.ParameterReader).
package configstore;

import remoteconfig.DialogButtonListener;
import remoteconfig.SizeCallback;

public class ConfigValueReader extends DialogButtonListener {
    public final ConfigCache defaultsCache;

    public ConfigValueReader(SizeCallback cache, SizeCallback defaults) {
        super(cache, defaults);
        this.defaultsCache = defaults;
    }

    public static String readString(ConfigCache cache, String key) {
        return getString(cache, key);
    }

    public void dispatchAccess(Object container, String key) {
        notifyListeners(container, key);
    }
}
