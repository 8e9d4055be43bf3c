// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package x8;

public interface j_2 {
}
