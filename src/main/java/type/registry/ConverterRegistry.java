/*
 * Maps a triple of classes to a ConversionPath, with writes to the map serialized.
 */
package type.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import keys.ClassTripleKey;

import load.ConversionPath;
import load.ConversionStep;

import app.transform.IdentityTransformation;

public final class ConverterRegistry {
    /**
     * Identity path from Object to Object, made of one step with an empty list and an
     * IdentityTransformation.
     */
    public static final ConversionPath DEFAULT_CONVERTER;
    public final ArrayMap entries = new ArrayMap();
    public final AtomicReference pending = new AtomicReference();

    // Fallback stored when no converter is given
    static {
        Object step = new ConversionStep(Object.class, Object.class, Object.class, Collections.emptyList(),
                new IdentityTransformation(), null);
        DEFAULT_CONVERTER = new ConversionPath(Object.class, Object.class, Object.class, Collections.singletonList(step), null);
    }

    public ConverterRegistry() {
    }

    public final void register(Class cls, Class cls2,
                               Class cls3, ConversionPath conversionPath) {
        // ArrayMap is not thread-safe, so each put holds the map's monitor. Registering the same
        // three classes again replaces the earlier path.
        synchronized (this.entries) {
            ClassTripleKey key = new ClassTripleKey(cls, cls2, cls3);
            this.entries.put(key, conversionPath == null ? DEFAULT_CONVERTER : conversionPath);
        }
    }
}
