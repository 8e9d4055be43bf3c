// Stand-in for a Play-services measurement internal (obfuscated name bb.k3_2): holds state, does nothing.
package bb;

public class k3_2 {
    public k3_2(q3_2 worker) {
    }

    public void s() {
    }
}
