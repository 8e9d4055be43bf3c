// Stand-in for a Play-services measurement internal (obfuscated name bb.x3_2): holds state, does nothing.
package bb;

public class x3_2 {
}
