// Stands in for AndroidX BiometricFragment under its R8 name (see BiometricFragment).
package androidx.biometric;

public class p_2 extends BiometricFragment {
}
