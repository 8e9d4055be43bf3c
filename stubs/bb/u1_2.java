// Stand-in for a Play-services measurement internal (obfuscated name bb.u1_2): holds state, does nothing.
package bb;

import com.google.android.gms.internal.measurement.zzdo;

public class u1_2 {
    public long f;
    public zzdo g;
}
