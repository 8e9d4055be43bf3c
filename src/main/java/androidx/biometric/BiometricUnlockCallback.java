package androidx.biometric;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;

import app.lock.AppLock;
import app.lock.DispatchRunnable;

/**
 * The lock screen's biometric prompt callback (the app's own class under a shrunk name). A
 * recognised fingerprint unlocks the app like a correct PIN; a rejected one flashes the icon.
 */
public final class BiometricUnlockCallback extends BiometricPrompt.AuthenticationCallback {
    public final PasswordActivity activity;
    public final int kind;

    public BiometricUnlockCallback(PasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        activity.finish();
        AppLock.manager.lockAll();
    }

    @Override
    public void onAuthenticationFailed() {
        activity.biometricIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.vk, null));
        activity.handler.postDelayed(new DispatchRunnable(this, 0), 1000L);
    }
}
