// Stand-in for the ad wrapper's interstitial placement manager (vendor ad library) renamed into
// this package: keeps the placements it is given.
package screenads;

import java.util.HashMap;
import java.util.Map;

public final class ScreenAdManager {
    public static final ScreenAdManager INSTANCE = new ScreenAdManager();

    public final HashMap placements = new HashMap();

    public void configure(Map configs) {
        placements.clear();
        placements.putAll(configs);
    }
}
