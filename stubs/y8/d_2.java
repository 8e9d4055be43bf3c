// Stand-in for Google datatransport's upload scheduling internals (shrunk names), reached only by residue code.
package y8;

public class d_2 {
}
