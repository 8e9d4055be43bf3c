// Stand-in for a Play-services measurement internal (obfuscated name bb.j3_2): holds state, does nothing.
package bb;

public class j3_2 {
    public String m;
    public long n;
    public int o;
}
