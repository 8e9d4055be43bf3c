// Stand-in for AndroidX ArrayMap (androidx.collection).
package androidx.collection;

import java.util.HashMap;

public class ArrayMap extends HashMap {
}
