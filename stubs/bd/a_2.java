// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package bd;

public class a_2 {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
