/*
 * Immutable pair of a class and the Converter bound to it.
 */
package type.registry;

import codec.Converter;

public final class TypeBinding {
    public final Class type;
    public final Converter converter;

    public TypeBinding(Class cls, Converter converter) {
        this.type = cls;
        this.converter = converter;
    }
}
