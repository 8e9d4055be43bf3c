/*
 * Mutable holder for a loaded ad and its load time in epoch milliseconds.
 */
package app.ads.cache;

import adload.LoadedAd;

public final class CachedAd {
  public LoadedAd ad;
  public long loadedAtMillis;
}
