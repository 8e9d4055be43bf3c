// Stand-in for the ad wrapper's native placement manager (vendor ad library) renamed into this
// package: keeps the placements it is given.
package nativeads;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdManager {
    public static final NativeAdManager INSTANCE = new NativeAdManager();

    public final HashMap placements = new HashMap();

    public void configure(Map configs) {
        placements.clear();
        placements.putAll(configs);
    }
}
