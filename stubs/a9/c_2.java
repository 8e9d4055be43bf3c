// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package a9;

public class c_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
