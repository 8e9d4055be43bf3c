package app.loader;

import app.ads.provider.AdProvider;

public abstract class LoaderConfig {

    /**
     * A provider built with a null argument, shared as a constant.
     */
    public static final AdProvider EMPTY_SOURCE = new AdProvider((Object) null);
}
