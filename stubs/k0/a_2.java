// Stand-in for the AndroidX font-retrieved runnable under an obfuscated name: nothing listens.
package k0;

public class a_2 implements Runnable {
    public a_2(Object owner, Object callback, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
