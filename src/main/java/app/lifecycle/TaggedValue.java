/*
 * Immutable Callback holding an arbitrary payload together with an int kind.
 */
package app.lifecycle;

import callback.Callback;

public final class TaggedValue implements Callback {
    public final int kind;

    public TaggedValue(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final Object payload;
}
