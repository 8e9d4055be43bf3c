// Stand-in for a Play-services measurement internal (obfuscated name bb.x1_2): holds state, does nothing.
package bb;

import java.util.HashSet;
import java.util.Set;

public class x1_2 extends y_2 {
    public Object n;
    public boolean v;
    public int w = 1;
    public e2_2 x;
    public d2_2 F;
    public e2_2 G;
    public y1_2 C = new y1_2();
    public t1_2 q;
    private final f_2 config = new f_2();
    private final i0_2 logger = new i0_2();
    private final q0_2 prefs = new q0_2();
    private final Set<Object> pending = new HashSet<>();

    public void m() {
    }

    public void u() {
    }

    public f_2 i() {
        return config;
    }

    public void R() {
    }

    public i0_2 zzj() {
        return logger;
    }

    public Set<Object> M() {
        return pending;
    }

    public q0_2 k() {
        return prefs;
    }

    public void B(q1_2 consent, long time, boolean flag) {
    }

    public void A(q1_2 consent) {
    }

    public void z(n_2 dma, boolean flag) {
    }

    public void L(String origin, String name, Object value, boolean flag) {
    }

    public void Q() {
    }

    public void U(String value) {
    }

    public void N() {
    }

    public void E(Boolean enabled, boolean flag) {
    }

    public l0.k_2 t() {
        return new l0.k_2(this);
    }

    public r2_2 s() {
        return new r2_2(new g1_2());
    }
}
