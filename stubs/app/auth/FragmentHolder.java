// Stands in for AndroidX BiometricPrompt (renamed): keeps the host's fragment manager, in which the
// prompt's BiometricFragment is added, and the app's callback.
package app.auth;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

public class FragmentHolder {
    public Object fragmentManager;
    public final BiometricPrompt.AuthenticationCallback callback;

    public FragmentHolder(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.callback = callback;
    }
}
