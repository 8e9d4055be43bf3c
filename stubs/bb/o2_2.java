// Stand-in for a Play-services measurement internal (obfuscated name bb.o2_2): holds state, does nothing.
package bb;

public class o2_2 {
    public String a;
    public String b;
    public long c;
}
