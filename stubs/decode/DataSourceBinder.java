// Stand-in for Glide's VideoDecoder initializer interface, renamed into this package.
package decode;

import android.media.MediaMetadataRetriever;

public interface DataSourceBinder {
    void bindDecoder(MediaMetadataRetriever retriever, Object data);
}
