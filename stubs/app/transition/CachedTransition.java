// Stand-in for Glide's DrawableCrossFadeTransition, renamed into this package.
package app.transition;

import app.cache.ResourceTransition;

public class CachedTransition implements ResourceTransition {
    public int size;
    public boolean enabled;
}
