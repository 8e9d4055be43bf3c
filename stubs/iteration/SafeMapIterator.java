// Stand-in for AndroidX arch-core SafeIterableMap's iterator, renamed into this package.
package iteration;

import java.util.Iterator;
import java.util.Map;

public interface SafeMapIterator extends Iterator<Map.Entry> {
}
