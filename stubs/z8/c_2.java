// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package z8;

public interface c_2 {
}
