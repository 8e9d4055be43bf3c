package app.ads.provider;

import java.util.HashMap;

/**
 * The ad loaders of one configuration, by placement name, and whether they may be used. The
 * empty provider has none and is off.
 */
public final class AdProvider {
    public final Object config;
    public final HashMap loaders = new HashMap();
    public boolean enabled;

    public AdProvider(Object config) {
        this.config = config;
    }
}
