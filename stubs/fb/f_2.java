// Stand-in for the Play-services OnFailureListener (obfuscated).
package fb;

public interface f_2 {
    void onFailure(Exception e);
}
