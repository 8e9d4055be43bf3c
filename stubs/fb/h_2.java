// Stand-in for the Play-services RuntimeExecutionException (obfuscated).
package fb;

public class h_2 extends RuntimeException {
    public h_2(Throwable cause) {
        super(cause);
    }
}
