// Stand-in for a Play-services measurement internal (obfuscated name bb.f1_2): holds state, does nothing.
package bb;

public class f1_2 implements Runnable {
    public f1_2(x1_2 recorder, int kind) {
    }

    @Override
    public void run() {
    }
}
