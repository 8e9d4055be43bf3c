// Stand-in for Glide's ModelLoader interface, renamed into this package.
package app.media;

public interface Loader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, loading.Options options);
}
