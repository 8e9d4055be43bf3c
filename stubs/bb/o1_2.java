// Stand-in for a Play-services measurement internal (obfuscated name bb.o1_2): holds state, does nothing.
package bb;

public enum o1_2 {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
