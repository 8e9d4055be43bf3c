// Stand-in for a Play-services measurement internal (obfuscated name bb.u0_2): holds state, does nothing.
package bb;

public class u0_2 {
    public u0_2(q3_2 worker) {
    }
}
