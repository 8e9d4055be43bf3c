// Stand-in for the key pool of Glide's attribute bitmap-pool strategy, renamed into this package.
package keys;

import java.util.ArrayDeque;
import java.util.Queue;

import bitmappool.BitmapKey;

public class TestStrategy {
    public final Queue pool = new ArrayDeque();

    public TestStrategy(int type) {
    }

    public Object createKeyframes() {
        return new BitmapKey();
    }
}
