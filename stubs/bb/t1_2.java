// Stand-in for a Play-services measurement internal (obfuscated name bb.t1_2): holds state, does nothing.
package bb;

public interface t1_2 {
}
