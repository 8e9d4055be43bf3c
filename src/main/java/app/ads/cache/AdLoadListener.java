/*
 * Bridges ad load callbacks to a LoadListener. A loaded ad is stored, with its arrival time, in
 * the shared CachedAd before onLoaded receives that holder. A failure forwards only error.detail.
 */
package app.ads.cache;

import adload.LoadCallback;
import adload.LoadedAd;
import aderror.LoadError;

import screenad.LoadListener;
import screenads.LoadRequest;

public final class AdLoadListener extends LoadCallback {
  public final CachedAd holder;
  public final LoadListener callback;

  public AdLoadListener(CachedAd holder, LoadRequest callback) {
    this.holder = holder;
    this.callback = callback;
  }

  @Override
  public final void onAdLoaded(Object ad) {
    holder.ad = (LoadedAd) ad;
    holder.loadedAtMillis = System.currentTimeMillis();
    callback.onLoaded(holder);
  }

  @Override
  public final void onAdFailedToLoad(LoadError error) {
    callback.onFailed(error.detail);
  }
}
