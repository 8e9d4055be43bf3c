// Stand-in for Glide's ModelLoaderFactory interface under a second renamed package.
package media;

import app.media.EventStore;

public interface LoaderFactory {
    SourceLoader create(EventStore eventStore);
}
