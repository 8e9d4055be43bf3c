// Stand-in for Glide's QMediaStoreUriFetcher, renamed into this package: the request it would
// open.
package loader;

import android.content.Context;
import android.net.Uri;

import media.SourceLoader;
import options.Options;

public class UriDataFetcher {
    public final Context context;
    public final Uri uri;
    public final Class dataClass;

    public UriDataFetcher(Context context, SourceLoader fileLoader, SourceLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.uri = uri;
        this.dataClass = dataClass;
    }
}
