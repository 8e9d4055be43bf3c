// Stand-in for a Play-services measurement internal (obfuscated name bb.z3_2): holds state, does nothing.
package bb;

public class z3_2 {
    public z3_2(q3_2 worker) {
    }

    public void s() {
    }
}
