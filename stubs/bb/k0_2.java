// Stand-in for the Play-services measurement log level (obfuscated name): logs nothing.
package bb;

public class k0_2 {
    public void c(String message) {
    }

    public void d(String message, Object arg) {
    }

    public void b(Object arg1, String message, Object arg2) {
    }

    public void e(String message, Object arg1, Object arg2, Object arg3) {
    }
}
