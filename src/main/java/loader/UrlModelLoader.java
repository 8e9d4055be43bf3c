package loader;

import app.media.AdLoadListener;
import media.LoadResult;
import media.PooledKey;
import media.SourceLoader;
import media.UrlModel;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import memcache.BoundedCache;

import options.Option;
import options.Options;

/**
 * Loads URL models, reusing an equal model from the optional cache when present.
 */
public final class UrlModelLoader implements SourceLoader {

    /**
     * Default of 2500, passed to HttpUrlFetcher as its timeout.
     */
    public static final Option TIMEOUT =
            Option.create(
                    2500,
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * May be null, in which case load skips the model cache entirely.
     */
    public final AdLoadListener cache;

    public UrlModelLoader(AdLoadListener cache) {
        this.cache = cache;
    }

    @Override
    public boolean handles(Object model) {
        // Every URL model is accepted.
        return true;
    }

    @Override
    public LoadResult load(
            Object model, int width, int height, Options options) {

        UrlModel url = (UrlModel) model;

        AdLoadListener cache = this.cache;
        if (cache != null) {
            // Look the model up through a pooled key.
            PooledKey internalKey = PooledKey.obtain(url);
            // The cast assumes the listener's cache field holds a BoundedCache.
            Object cached = ((BoundedCache) cache.cache).lookup(internalKey);
            ArrayDeque pool = PooledKey.pool;
            // The pool is shared across threads. The key must not be touched after it is offered
            // back, because another caller may reuse it.
            synchronized (pool) {
                pool.offer(internalKey); // return key to pool
            }
            UrlModel cachedUrl = (UrlModel) cached;

            if (cachedUrl == null) {
                // Cache miss -> store the model under a fresh key, since the lookup key
                // has already gone back to the pool.
                PooledKey toCache = PooledKey.obtain(url);
                ((BoundedCache) cache.cache).store(toCache, url);
            } else {
                // Cache hit -> use the cached model.
                url = cachedUrl;
            }
        }

        // The cast needs the option value to be an Integer; a null here would fail on unboxing.
        int timeout = ((Integer) options.get(TIMEOUT)).intValue();
        return new LoadResult(url, new HttpUrlFetcher(url, timeout));
    }
}
