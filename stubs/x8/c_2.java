// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package x8;

public class c_2 implements j_2 {
    public void a(s8.i_2 request, int attempt, boolean force) {
    }
}
