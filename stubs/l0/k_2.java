// Stand-in for a Play-services measurement internal (obfuscated name l0.k_2): holds state, does nothing.
package l0;

import bb.i0_2;
import bb.q0_2;
import bb.x1_2;

public class k_2 {
    public final x1_2 recorder;

    public k_2(x1_2 recorder) {
        this.recorder = recorder;
    }

    public q0_2 k() {
        return recorder.k();
    }

    public i0_2 zzj() {
        return recorder.zzj();
    }

    public Object zzb() {
        return new sa.b_2();
    }
}
