// Stand-in for a Play-services measurement internal (obfuscated name bb.q1_2): holds state, does nothing.
package bb;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public class q1_2 {
    public final Map values;
    public final int b;

    public q1_2(EnumMap values, int source) {
        this.values = values;
        this.b = source;
    }

    public q1_2(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.values = new EnumMap(p1_2.class);
        this.b = source;
    }

    public static q1_2 d(int source, Bundle bundle) {
        return new q1_2(new EnumMap(p1_2.class), source);
    }

    public static boolean h(int proposed, int stored) {
        return proposed <= stored;
    }

    public boolean s() {
        return !values.isEmpty();
    }

    public boolean i(p1_2 type) {
        return values.get(type) != o1_2.DENIED;
    }
}
