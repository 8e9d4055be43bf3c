// Stand-in for a Play-services measurement internal (obfuscated name bb.s2_2): holds state, does nothing.
package bb;

public class s2_2 implements Runnable {
    public s2_2(r2_2 client, int kind) {
    }

    @Override
    public void run() {
    }
}
