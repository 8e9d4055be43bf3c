// Stand-in for a cloud-messaging IPC exception (obfuscated).
package fe;

public class u_2 extends Exception {
    public u_2(String message, Object cause) {
        super(message);
    }
}
