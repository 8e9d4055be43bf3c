// Stand-in for a Play-services measurement internal (obfuscated name bb.n2_2): holds state, does nothing.
package bb;

public class n2_2 {
    public n2_2(q3_2 worker) {
    }

    public void s() {
    }
}
