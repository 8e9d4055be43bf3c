/*
 * Loads one ad by trying each AdSource from LoaderSources in order until one succeeds. start
 * ignores calls while a run is active and wraps the result in a QueueCallback. loadNext takes the
 * next source and wraps that callback in an IteratorCallback. Its failure calls loadNext again
 * with the same iterator, so failures walk down the list until it runs out. callbacks holds
 * waiting callers for QueueCallback to serve. failed holds ads that loaded when no caller was
 * waiting, and removeExpired prunes it.
 */
package app.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

import app.ads.cache.AdLoadListener;
import app.ads.cache.CachedAd;
import app.ads.load.AdSource;
import app.ads.load.LoadCallback;
import app.batch.BatchState;
import proxy.AdProxy;

public final class ChainLoader {

    public final String tag;
    public final LoaderSources sources;

    public final ArrayList callbacks = new ArrayList();
    /**
     * Despite its name, this list receives successfully loaded ads that had no waiting caller.
     */
    public final ArrayList failed = new ArrayList();
    public final b4.e_2 pool = new b4.e_2(7);
    /**
     * start sets this and QueueCallback clears it, so a second start during a run returns at once.
     */
    public boolean loading;

    public ChainLoader(String tag, LoaderSources sources) {
        new Handler(Looper.getMainLooper());
        this.tag = tag;
        this.sources = sources;
        if (sources != null) {
            for (AdSource source : (ArrayList<AdSource>) sources.items) {

                source.getClass();
            }
        }
    }

    public void removeExpired() {
        if (sources == null)
            return;
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove would cause inside this loop.
        for (Iterator ads = failed.iterator(); ads.hasNext(); ) {
            CachedAd ad = (CachedAd) ads.next();
            // Entries without an ad or older than one hour are dropped
            if (ad.ad == null || System.currentTimeMillis() - ad.loadedAtMillis > 3600000L) {
                ads.remove();
            }
        }
        failed.isEmpty();
    }

    public void loadNext(Context context,Iterator iterator, LoadCallback callback) {
        if (!iterator.hasNext()) {
            // Code 10000 is the final failure, sent once every source has been tried.
            callback.onFailure(10000);
            return;
        }
        AdSource source = (AdSource)iterator.next();
        source.getClass();
        IteratorCallback next = new IteratorCallback(context,callback,this,iterator);

        pool.getClass();
        Iterator items = BatchState.items.iterator();
        d4.o_2 entry;
        // Only whether BatchState has an item decides if a request is made. Without one, the
        // source is skipped with 10001, which IteratorCallback turns into a try of the next
        // source.
        if (items.hasNext()) {
            ((AdProxy) items.next()).getClass();
            entry = new d4.o_2(6);
        } else {
            entry = null;
        }
        if (entry != null) {
            CachedAd ad = new CachedAd();
            c9.g_2 builder = new c9.g_2(5);
            Context applicationContext = context.getApplicationContext();
            c9.h_2 request = new c9.h_2(builder);
            AdLoadListener listener = new AdLoadListener(ad, next);
            // The placement id of the current source, the request and an AdLoadListener tied to
            // the IteratorCallback are passed to p9.a_2.load.
            p9.a_2.load(applicationContext, source.placementId, request, listener);
        } else {
            next.onFailure(10001);
        }
    }

    public void start(Context context) {
        if (loading)
            return;
        loading = true;
        QueueCallback callback = new QueueCallback(this, context);
        if (sources == null) {
            // Code 10002 means there is no LoaderSources, and 10001 means an empty source list.
            // Both go to the QueueCallback without any load attempt.
            callback.onFailure(10002);
        } else if (sources.items.isEmpty()) {
            callback.onFailure(10001);
        } else {
            loadNext(context,sources.items.iterator(), callback);
        }
    }
}
