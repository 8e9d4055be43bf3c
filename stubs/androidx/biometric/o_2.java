// Stands in for AndroidX BiometricFragment's delayed show-prompt runnable under its R8 name.
package androidx.biometric;

public class o_2 implements Runnable {
    public final BiometricFragment fragment;

    public o_2(BiometricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.c0();
    }
}
