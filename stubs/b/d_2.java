// Stand-in for the AndroidX font-failed runnable under an obfuscated name: nothing listens.
package b;

public class d_2 implements Runnable {
    public d_2(Object owner, Object callback, int code, int kind) {
    }

    @Override
    public void run() {
    }
}
