// Stand-in for Glide's TransitionFactory interface, renamed into this package.
package app.cache;

import app.data.DataOrigin;

public interface ResourceTransitionFactory {
    ResourceTransition build(DataOrigin dataSource);
}
