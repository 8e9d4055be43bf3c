// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package z8;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
