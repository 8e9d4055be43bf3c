// Stand-in for a Play-services measurement internal (obfuscated name bb.i0_2): holds state, does nothing.
package bb;

public class i0_2 {
    public final k0_2 s = new k0_2();
    public final k0_2 v = new k0_2();
    public final k0_2 x = new k0_2();
    public final k0_2 y = new k0_2();
    public final k0_2 z = new k0_2();
    public final k0_2 A = new k0_2();

    public static Object r(String value) {
        return value;
    }
}
