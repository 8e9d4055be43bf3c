/*
 * Options holder that carries a key string, yet equals treats any two instances as equal and
 * hashCode depends only on the class, so the key never affects comparison or hashing.
 */
package signin;

import java.util.Arrays;

public final class AccountKeyOptions implements com.google.android.gms.common.api.e_2 {
    public final String key;

    public AccountKeyOptions(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof AccountKeyOptions;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{AccountKeyOptions.class};
        return Arrays.hashCode(values);
    }
}
