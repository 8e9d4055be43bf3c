// Stand-in for a shrunk library function object (kind picks it); reached only by residue code.
package r2;

public class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    public Object apply(Object value) {
        return null;
    }
}
