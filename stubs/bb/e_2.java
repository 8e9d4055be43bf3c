// Stand-in for a Play-services measurement internal (obfuscated name bb.e_2): holds state, does nothing.
package bb;

public class e_2 {
    public String m;
    public final Value o = new Value();

    public static class Value {
        public Object b() {
            return null;
        }
    }
}
