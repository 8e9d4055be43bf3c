// Stand-in for a Play-services measurement internal (obfuscated name bb.b0_2): holds state, does nothing.
package bb;

public class b0_2 {
    public final Object defaultValue;

    public b0_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object a(Object unused) {
        return defaultValue;
    }
}
