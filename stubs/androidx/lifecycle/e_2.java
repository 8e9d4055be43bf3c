// Stands in for AndroidX DefaultLifecycleObserver under its R8 name, whose callbacks lost their
// owner argument: onCreate(), onStart(), onResume(), onPause(), onStop(), b() = onDestroy.
package androidx.lifecycle;

public interface e_2 extends DefaultLifecycleObserver {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void b();

    @Override
    default void onCreate(LifecycleOwner owner) {
        onCreate();
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart();
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        onResume();
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        onPause();
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        onStop();
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        b();
    }
}
