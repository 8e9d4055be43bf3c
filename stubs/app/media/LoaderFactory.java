// Stand-in for Glide's ModelLoaderFactory interface, renamed into this package.
package app.media;

public interface LoaderFactory {
    Loader build(EventStore eventStore);
}
