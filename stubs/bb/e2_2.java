// Stand-in for a Play-services measurement internal (obfuscated name bb.e2_2): holds state, does nothing.
package bb;

public class e2_2 {
    public e2_2(Object owner, g1_2 host, int kind) {
    }

    public void b(long delayMillis) {
    }
}
