// Stand-in for the ad wrapper's interstitial source (vendor ad library): its provider.
package source;

import provider.AdProvider;

public final class AdSource {
    public static final AdProvider provider = new AdProvider();
}
