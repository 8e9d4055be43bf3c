// Stand-in for Firebase Remote Config's ConfigCacheClient under another renamed name (see
// configstore.ConfigCache).
package configstore;

import java.util.Map;

public class ConfigSnapshot extends ConfigCache {
    public Map<String, String> getCurrent() {
        return getCached();
    }
}
