// Stand-in for AndroidX ArraySet, renamed into this package.
package collection;

import java.util.LinkedHashSet;

public class CompactSet extends LinkedHashSet {
    public CompactSet(int capacity) {
        super(Math.max(capacity, 4));
    }
}
