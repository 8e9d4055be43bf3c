// Stand-in for a Play-services measurement internal (obfuscated name bb.b3_2): holds state, does nothing.
package bb;

public class b3_2 {
    public final s0_2 t = new s0_2();

    public b3_2(q3_2 worker) {
    }

    public void s() {
    }
}
