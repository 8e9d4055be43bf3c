// Stand-in for a Play-services measurement internal (obfuscated name bb.q3_2): holds state, does nothing.
package bb;

import java.util.ArrayList;

public class q3_2 {
    public w0_2 m;
    public j_2 o;
    public p0_2 p;
    public k3_2 q;
    public z3_2 r;
    public n2_2 t;
    public b3_2 u;
    public u0_2 w;
    public boolean y;
    public ArrayList B;
    public int D;
    public int E;
    private final n1_2.Scheduler scheduler = new n1_2.Scheduler();
    private final i0_2 logger = new i0_2();
    private final f_2 config = new f_2();

    public void U() {
    }

    public void W() {
    }

    public x3_2 F(String key) {
        return null;
    }

    public void h(e_2 entry, x3_2 info) {
    }

    public void C(e_2 entry, x3_2 info) {
    }

    public n1_2.Scheduler zzl() {
        return scheduler;
    }

    public f_2 L() {
        return config;
    }

    public i0_2 zzj() {
        return logger;
    }

    public static void k(Object component) {
    }

    public void z() {
    }

    public Object zzb() {
        return new sa.b_2();
    }
}
