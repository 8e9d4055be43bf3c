/*
 * Forms one step of ChainLoader's source chain. Success forwards the ad straight to the outer
 * callback. Failure ignores the code and asks the loader for the next source from the same
 * iterator. So the outer callback only gets a failure as 10000, once loadNext finds the iterator
 * empty.
 */
package app.loader;

import android.content.Context;

import java.util.Iterator;

import app.ads.cache.CachedAd;
import app.ads.load.LoadCallback;

public final class IteratorCallback implements LoadCallback{

    public final ChainLoader loader;
    public final LoadCallback callback;
    public final Context context;
    public final Iterator iterator;

    public IteratorCallback(Context context, LoadCallback callback, ChainLoader loader, Iterator iterator) {
        this.loader = loader;
        this.callback = callback;
        this.context = context;
        this.iterator = iterator;
    }

    @Override
    public void onSuccess(CachedAd ad) {
        callback.onSuccess(ad);
    }

    public void onFailure(int errorCode) {
        loader.loadNext(context, iterator, callback);
    }
}
