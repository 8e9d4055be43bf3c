// Stand-in for Glide's NoTransition, renamed into this package.
package app.cache;

public final class ImmediateTransition implements ResourceTransition {
    public static final ImmediateTransition INSTANCE = new ImmediateTransition();
}
