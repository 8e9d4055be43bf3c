// Stand-in for a Play-services measurement internal (obfuscated name bb.n_2): holds state, does nothing.
package bb;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public class n_2 {
    public final int a;
    public final String b;
    public final Map e;

    public n_2(EnumMap values, int source, Boolean personalization, String cps) {
        this.e = values;
        this.a = source;
        this.b = String.valueOf(source);
    }

    public n_2(int source, Boolean personalization, Boolean adUserData, String cps) {
        this(new EnumMap(p1_2.class), source, personalization, cps);
    }

    public static n_2 b(String stored) {
        return new n_2(100, null, null, null);
    }

    public static n_2 a(int source, Bundle bundle) {
        return new n_2(source, null, null, null);
    }

    public static Boolean c(Bundle bundle) {
        return null;
    }
}
