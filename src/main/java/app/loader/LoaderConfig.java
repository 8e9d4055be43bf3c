package app.loader;

import app.ads.provider.AdProvider;

public abstract class LoaderConfig {

    /**
     * A provider built with a null argument, shared as a constant.
     */
    public static final AdProvider EMPTY_SOURCE = new AdProvider((Object) null);
    /** The interstitial source the ad service inits; the same provider as EMPTY_SOURCE. */
    public static final AdProvider INSTANCE = EMPTY_SOURCE;
}
