// Stands in for AndroidX BiometricPrompt: keeps the host's fragment manager, in which the prompt's
// BiometricFragment is added, and the app's callback. With no biometric hardware no callback is
// ever called.
package androidx.biometric;

import androidx.fragment.app.FragmentActivity;

public class BiometricPrompt {
    public static final int ERROR_HW_NOT_PRESENT = 12;
    public static final int ERROR_NEGATIVE_BUTTON = 13;
    public static final int ERROR_USER_CANCELED = 10;

    public Object fragmentManager;
    public final AuthenticationCallback callback;

    public BiometricPrompt(FragmentActivity activity, AuthenticationCallback callback) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.callback = callback;
    }

    public static class AuthenticationResult {
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }

        public void onAuthenticationFailed() {
        }
    }
}
