// Stands in for AndroidX BiometricPrompt.PromptInfo under its R8 name: a title, b subtitle,
// c description, d negative button text, e confirmation required, f device credential allowed,
// g allowed authenticators.
package androidx.biometric;

public class v_2 {
    public CharSequence a;
    public CharSequence b;
    public CharSequence c;
    public CharSequence d;
    public boolean e;
    public boolean f;
    public int g;
}
