// Stand-in for AndroidX ArrayMap, renamed into this package.
package collection;

import java.util.HashMap;

public class EntryMap extends HashMap {
}
