// Stand-in for Glide's Lifecycle interface, renamed into this package.
package lifecycle;

public interface ListenerRegistry {
    void register(LifecycleListener listener);

    void unregister(LifecycleListener listener);
}
