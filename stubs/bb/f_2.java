// Stand-in for a Play-services measurement internal (obfuscated name bb.f_2): holds state, does nothing.
package bb;

public class f_2 {
    public Object p;
    public w0_2 q;

    public boolean z(String appId, Object flag) {
        return false;
    }

    public o1_2 v(String key, boolean dma) {
        return o1_2.UNINITIALIZED;
    }

    public Boolean x(String key) {
        return null;
    }

    public boolean D() {
        return false;
    }
}
