// Stand-in for a Play-services measurement internal (obfuscated name bb.o_2): holds state, does nothing.
package bb;

public class o_2 {
    public o_2(g1_2 host) {
    }

    public void p() {
    }
}
