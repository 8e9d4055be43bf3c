// Stand-in for the ad wrapper's native ad helpers (vendor ad library) renamed into this package:
// the native provider and the default logger new native loads report to.
package app.ads;

import provider.AdProvider;

public final class AdUtils {
    public static final AdProvider provider = new AdProvider();
    public static final AdProvider defaultLogger = new AdProvider();
}
