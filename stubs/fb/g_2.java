// Stand-in for the Play-services OnSuccessListener (obfuscated).
package fb;

public interface g_2 {
    void onSuccess(Object result);
}
