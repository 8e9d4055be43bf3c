// Stands in for the Kotlin runtime's SynchronizedLazyImpl (renamed): the value of a `by lazy`
// property, made by its initializer on the first getValue and kept from then on.
package lazy;

import kotlin.jvm.functions.Function0;

public class AdSettings {
    private Function0<?> initializer;
    private Object value;
    private boolean initialized;

    public AdSettings(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }
}
