/*
 * Holds a key string, but equals treats any two instances as equal and hashCode uses only the
 * class, so the key plays no part in comparison or hashing.
 */
package signin;

import java.util.Arrays;

public final class NoOptions implements com.google.android.gms.common.api.e_2 {
    public final String key;

    public NoOptions(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof NoOptions;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{NoOptions.class};
        return Arrays.hashCode(values);
    }
}
