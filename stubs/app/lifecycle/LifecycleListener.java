// Stand-in for Glide's LifecycleListener, renamed into this package.
package app.lifecycle;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
