// Stand-in for a Play-services measurement internal (obfuscated name bb.f0_2): holds state, does nothing.
package bb;

public class f0_2 {
    public long B;
    public String C;
    public long u;
    public boolean o;
    public Object n;
    public String z;

    public f0_2() {
    }

    public f0_2(g1_2 host) {
        this.n = host;
    }

    public void v() {
    }

    public void A() {
    }

    public String x() {
        return "";
    }

    public String y() {
        return "";
    }

    public void u() {
    }

    public void z() {
    }
}
