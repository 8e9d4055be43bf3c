/*
 * Ends a ChainLoader run. It clears loading, then hands the result to the oldest waiting callback,
 * taken from the front of callbacks. A success with no waiter is kept in the loader's failed list,
 * and expired entries are then pruned. If callers are still waiting after one is served, another
 * run starts.
 */
package app.loader;

import android.content.Context;

import java.util.ArrayList;

import app.ads.cache.CachedAd;
import app.ads.load.LoadCallback;

public final class QueueCallback implements LoadCallback {

    public final ChainLoader queue;
    public final Context context;

    public QueueCallback(ChainLoader queue, Context context) {
        this.queue = queue;
        this.context = context;
    }

    public void onSuccess(CachedAd ad) {

        final ChainLoader queue = this.queue;
        // loading must be cleared before start is called below, or start would return without
        // loading anything.
        queue.loading = false;
        ArrayList callbacks = queue.callbacks;
        if (callbacks.isEmpty()) {
            queue.failed.add(ad);
        } else {
            ((LoadCallback) callbacks.remove(0)).onSuccess(ad);
            if (!callbacks.isEmpty()) {
                queue.start(context);
                return;
            }
        }
        queue.removeExpired();
    }

    public void onFailure(int errorCode) {

        final ChainLoader queue = this.queue;
        queue.loading = false;
        ArrayList callbacks = queue.callbacks;
        if (!callbacks.isEmpty()) {
            ((LoadCallback) callbacks.remove(0)).onFailure(errorCode);
        }
        // After a failure with no waiters left, nothing else happens and no ad is stored.
        if (!callbacks.isEmpty()) {
            queue.start(context);
        }
    }
}
