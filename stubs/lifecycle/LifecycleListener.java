// Stand-in for Glide's LifecycleListener under a second renamed package.
package lifecycle;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
