// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package s8;

public class i_2 {
}
