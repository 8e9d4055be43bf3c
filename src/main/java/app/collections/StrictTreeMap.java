/*
 * A TreeMap whose put refuses keys already present, throwing instead of replacing the old value.
 */
package app.collections;

import java.util.TreeMap;

public final class StrictTreeMap extends TreeMap {
    public String duplicateKeyMessage;

    @Override // java.util.TreeMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        if (containsKey(obj)) {
            Object[] objArr = new Object[1];
            objArr[0] = obj;

            // The key is the sole format argument, so duplicateKeyMessage supplies its
            // placeholder.
            throw new RuntimeException(String.format(this.duplicateKeyMessage, objArr));
        }
        return super.put(obj, obj2);
    }
}
