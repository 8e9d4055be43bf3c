// Stand-in for a Play-services measurement internal (obfuscated name bb.e0_2): holds state, does nothing.
package bb;

public class e0_2 {
    public e0_2(g1_2 host) {
    }

    public void v() {
    }

    public void z() {
    }
}
