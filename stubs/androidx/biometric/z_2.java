// Stands in for AndroidX BiometricViewModel under its R8 name: e prompt info, f crypto object,
// j negative button text override, m awaiting a result, o delaying the prompt.
package androidx.biometric;

public class z_2 {
    public v_2 e;
    public Object f;
    public CharSequence j;
    public boolean m;
    public boolean o;
}
