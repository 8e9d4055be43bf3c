// Stand-in for the ad wrapper's native ad source (vendor ad library) under the name the ad
// service inits it by: the same provider as app.ads.AdUtils.provider, which queued task 3 attaches.
package logger;

import app.ads.AdUtils;

import provider.AdProvider;

public final class DefaultLogger {
    public static final AdProvider INSTANCE = AdUtils.provider;
}
