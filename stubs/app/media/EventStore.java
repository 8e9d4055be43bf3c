// Stand-in for Glide's MultiModelLoaderFactory, renamed into this package: no loaders are
// registered, so every lookup gives the loader that handles nothing.
package app.media;

public class EventStore {
    public EventStore() {
    }

    public EventStore(source.ContextSource throwableListPool) {
    }

    public java.util.ArrayList getClassesFor(Class modelClass) {
        return new java.util.ArrayList();
    }

    public Loader build(Class modelClass, Class dataClass) {
        return NoOpLoader.INSTANCE;
    }

    public media.SourceLoader loaderFor(Class modelClass, Class dataClass) {
        return media.SourceLoader.NONE;
    }
}
