// Stand-in for a Play-services measurement internal (obfuscated name bb.p0_2): holds state, does nothing.
package bb;

public class p0_2 {
    public p0_2(q3_2 worker) {
    }
}
