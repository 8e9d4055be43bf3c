// Stand-in for a Play-services measurement internal (obfuscated name sa.b_2): holds state, does nothing.
package sa;

public class b_2 {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
