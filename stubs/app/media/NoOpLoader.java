// Stand-in for Glide's UnitModelLoader, renamed into this package: handles nothing.
package app.media;

public final class NoOpLoader implements Loader {
    public static final NoOpLoader INSTANCE = new NoOpLoader();

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, loading.Options options) {
        return null;
    }
}
