// Stand-in for a Play-services measurement internal (obfuscated name bb.y_2): holds state, does nothing.
package bb;

public class y_2 {
    private final f0_2 identity = new f0_2();

    public f0_2 o() {
        return identity;
    }
}
