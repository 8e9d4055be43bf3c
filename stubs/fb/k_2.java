// Stand-in for the Play-services tasks Continuation (obfuscated).
package fb;

public interface k_2 {
    Object then(j_2 task) throws Exception;
}
