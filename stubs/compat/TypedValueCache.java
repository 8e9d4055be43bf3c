// Stands in for AndroidX ResourcesCompat's per-thread TypedValue cache (androidx.core), renamed.
package compat;

import android.util.TypedValue;

public final class TypedValueCache {
    public static final ThreadLocal<TypedValue> CACHE = new ThreadLocal<>();

    private TypedValueCache() {
    }
}
