// Stand-in for a Play-services measurement internal (obfuscated name bb.s0_2): holds state, does nothing.
package bb;

public class s0_2 {
    public long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
