// Stand-in for a Play-services measurement internal (obfuscated name bb.r2_2): holds state, does nothing.
package bb;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class r2_2 {
    public c0_2 q;
    public Context context;
    private final i0_2 logger = new i0_2();

    public r2_2(g1_2 host) {
        this.context = host.m;
    }

    public void v() {
    }

    public void D() {
    }

    public void C() {
    }

    public void m() {
    }

    public void u() {
    }

    public x3_2 J(boolean unused) {
        return new x3_2();
    }

    public void z(Runnable task) {
    }

    public i0_2 zzj() {
        return logger;
    }

    public Context zza() {
        return context;
    }

    public void I() {
    }

    public boolean G() {
        return false;
    }

    public v3_2 l() {
        return new v3_2();
    }

    public void B(boolean flag) {
    }

    public void A(AtomicReference reference) {
    }
}
