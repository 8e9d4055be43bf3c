// Stand-in for a Play-services measurement internal (obfuscated name bb.v3_2): holds state, does nothing.
package bb;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzdg;

public class v3_2 {
    public boolean o;
    public Object n;
    public Context context;
    private final i0_2 logger = new i0_2();

    public void f0() {
    }

    public boolean p0(String appId, Object flags) {
        return false;
    }

    public void m() {
    }

    public long u0() {
        return 0L;
    }

    public Context zza() {
        return context;
    }

    public i0_2 zzj() {
        return logger;
    }

    public boolean q0(String permission) {
        return true;
    }

    public static boolean U(Context context) {
        return false;
    }

    public static boolean e0(Context context) {
        return false;
    }

    public static boolean Z(String a, String b, String c, String d) {
        return false;
    }

    public void K(zzdg receiver, Long value) {
    }

    public int s0() {
        return 0;
    }
}
