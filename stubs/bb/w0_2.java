// Stand-in for a Play-services measurement internal (obfuscated name bb.w0_2): holds state, does nothing.
package bb;

public class w0_2 {
}
