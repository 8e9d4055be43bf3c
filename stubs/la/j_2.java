// Stand-in for a cloud-messaging connection runnable (obfuscated): does nothing.
package la;

public class j_2 implements Runnable {
    public j_2(k_2 connection, int kind) {
    }

    @Override
    public void run() {
    }
}
