/*
 * Claims Uri models only on API 29 and above when PrefsHelper accepts the URI, and for each load
 * returns a result whose fetcher gets both delegate loaders plus the requested size and options.
 */
package loader;

import media.LoadResult;
import media.SourceLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import keys.ValueKey;

import options.Options;

import prefs.PrefsHelper;

/**
 * Handles supported URIs on API 29 and above by building a {@link UriDataFetcher}
 * over two delegate loaders.
 */
public final class UriLoader implements SourceLoader {

    public final Context context;
    public final SourceLoader fileLoader;
    public final SourceLoader networkLoader;
    public final Class dataClass;

    public UriLoader(Context context, SourceLoader fileLoader, SourceLoader networkLoader, Class dataClass) {
        // Keeps the application context, so the loader does not hold on to a shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.networkLoader = networkLoader;
        this.dataClass = dataClass;
    }

    @Override
    public boolean handles(Object model) {
        Uri u = (Uri) model;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PrefsHelper.isSupportedUri(u);
    }

    @Override
    public LoadResult load(Object model, int width, int height, Options options) {
        final Uri uri = (Uri) model;
        // The key is built from the URI alone, so width, height and options do not change it.
        ValueKey keySignature = new ValueKey(uri);
        return new LoadResult(
                keySignature,
                new UriDataFetcher(context, fileLoader, networkLoader, uri, width, height, options, dataClass)
        );
    }
}
