// Stand-in for the Play-services OnCompleteListener (obfuscated).
package fb;

public interface e_2 {
    void onComplete(j_2 task);
}
