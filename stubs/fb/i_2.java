// Stand-in for the Play-services SuccessContinuation (obfuscated).
package fb;

public interface i_2 {
    r_2 d(Object result) throws Exception;
}
