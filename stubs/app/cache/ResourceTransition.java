// Stand-in for Glide's Transition interface, renamed into this package.
package app.cache;

public interface ResourceTransition {
}
