// Stand-in for the ad wrapper's app-open placement manager (vendor ad library) renamed into this
// package: keeps the placements it is given.
package openads;

import java.util.HashMap;
import java.util.Map;

public final class OpenAdManager {
    private static final OpenAdManager INSTANCE = new OpenAdManager();

    public final HashMap placements = new HashMap();

    public static OpenAdManager getInstance() {
        return INSTANCE;
    }

    public void configure(Map configs) {
        placements.clear();
        placements.putAll(configs);
    }
}
