// Stands in for AndroidX LifecycleOwner under its R8 name: i() = getLifecycle, returning the
// owner's LifecycleRegistry.
package androidx.lifecycle;

public interface s_2 extends LifecycleOwner {
    default LifecycleRegistry i() {
        return (LifecycleRegistry) getLifecycle();
    }
}
