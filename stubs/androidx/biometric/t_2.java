// Stands in for AndroidX BiometricManager under its R8 name: c(context) = from, a(authenticators)
// = canAuthenticate (always BIOMETRIC_ERROR_NO_HARDWARE, see BiometricManager).
package androidx.biometric;

import android.content.Context;

public class t_2 extends BiometricManager {
    t_2(Context context) {
        super(context);
    }

    public static t_2 c(Context context) {
        return new t_2(context);
    }

    public int a(int authenticators) {
        return canAuthenticate(authenticators);
    }
}
