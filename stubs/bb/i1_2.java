// Stand-in for a Play-services measurement internal (obfuscated name bb.i1_2): holds state, does nothing.
package bb;

public class i1_2 {
    public q3_2 m;
}
