// Stand-in for a Play-services measurement internal (obfuscated name bb.g1_2): holds state, does nothing.
package bb;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class g1_2 {
    public Context m;
    public String n;
    public f_2 s = new f_2();
    public q0_2 t = new q0_2();
    public i0_2 u = new i0_2();
    public b1_2 v = new b1_2();
    public c3_2 w = new c3_2();
    public v3_2 x = new v3_2();
    public x1_2 B = new x1_2();
    public e0_2 F;
    public r2_2 G;
    public o_2 H;
    public f0_2 I;
    public boolean J;
    public int Q;
    public final AtomicInteger S = new AtomicInteger();
    public long T;

    public static void b(Object component) {
    }

    public static void c(Object component) {
    }

    public static void d(Object component) {
    }

    public f0_2 j() {
        return I != null ? I : new f0_2(this);
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }

    public r2_2 l() {
        return G != null ? G : new r2_2(this);
    }

    public void m() {
    }
}
