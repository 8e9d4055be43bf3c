// Stand-in for Firebase Remote Config's ConfigGetParameterHandler under a fourth renamed name (see
// configstore.ParameterReader): active and defaults are its two value sets.
package configstore;

import remoteconfig.SizeCallback;

public class ConfigReader extends ConfigValueReader {
    public final ConfigSnapshot active;

    public ConfigReader(SizeCallback cache, SizeCallback defaults) {
        super(cache, defaults);
        this.active = cache;
    }

    public void notifyRead(Object container, String key) {
        notifyListeners(container, key);
    }
}
