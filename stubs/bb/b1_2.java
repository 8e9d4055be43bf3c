// Stand-in for a Play-services measurement internal (obfuscated name bb.b1_2): holds state, does nothing.
package bb;

public class b1_2 {
    public void m() {
    }
}
