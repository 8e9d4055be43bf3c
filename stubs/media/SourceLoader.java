// Stand-in for Glide's ModelLoader interface under a second renamed package.
package media;

import options.Options;

public interface SourceLoader {
    SourceLoader NONE = new SourceLoader() {
        @Override
        public boolean handles(Object model) {
            return false;
        }

        @Override
        public LoadResult load(Object model, int width, int height, Options options) {
            return null;
        }
    };

    boolean handles(Object model);

    LoadResult load(Object model, int width, int height, Options options);
}
