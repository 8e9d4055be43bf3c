// Stand-in for a Play-services measurement internal (obfuscated name bb.y2_2): holds state, does nothing.
package bb;

public class y2_2 {
    public r2_2 o;
}
