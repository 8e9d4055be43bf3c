// Stand-in for Glide's ObjectKey, renamed into this package.
package keys;

import java.util.Objects;

public class ValueKey {
    public final Object object;

    /**
     * Null is accepted here, whereas Glide's ObjectKey throws.
     */
    public ValueKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueKey && Objects.equals(object, ((ValueKey) o).object);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(object);
    }
}
