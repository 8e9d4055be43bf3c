// Stand-in for Firebase Remote Config's ConfigCacheClient under a second renamed name (see
// configstore.ConfigCache).
package remoteconfig;

import configstore.ConfigCache;

public class SizeCallback extends configstore.ConfigSnapshot {
}
