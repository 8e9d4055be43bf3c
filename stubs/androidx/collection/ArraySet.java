// Stand-in for AndroidX ArraySet (androidx.collection).
package androidx.collection;

import java.util.LinkedHashSet;

public class ArraySet extends LinkedHashSet {
    public ArraySet(int capacity) {
        super(Math.max(capacity, 4));
    }
}
