// Stand-in for a Play-services measurement internal (obfuscated name bb.m_2): holds state, does nothing.
package bb;

public class m_2 {
    public long c;

    public void c() {
    }
}
