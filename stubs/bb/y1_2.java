// Stand-in for a Play-services measurement internal (obfuscated name bb.y1_2): holds state, does nothing.
package bb;

public class y1_2 {
    public g1_2 a = new g1_2();

    public boolean c() {
        return false;
    }

    public boolean d() {
        return false;
    }
}
