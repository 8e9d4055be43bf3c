// Stand-in for Glide's UrlLoader under a second renamed package: asks the wrapped loader.
package media;

import options.Options;

public class DelegatingLoader implements SourceLoader {
    public final SourceLoader delegate;
    public final int type;

    public DelegatingLoader(SourceLoader delegate, int type) {
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    @Override
    public LoadResult load(Object model, int width, int height, Options options) {
        return delegate.load(new UrlModel(String.valueOf(model)), width, height, options);
    }
}
