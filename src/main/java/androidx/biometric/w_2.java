package androidx.biometric;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;

import app.lock.AppLock;
import app.lock.DispatchRunnable;

/**
 * The lock screen's biometric prompt callback (the app's own class under a shrunk name). A
 * recognised fingerprint unlocks the app like a correct PIN; a rejected one flashes the icon.
 */
public final class w_2 extends BiometricPrompt.AuthenticationCallback {
    public final PasswordActivity c;
    public final int kind;

    public w_2(PasswordActivity activity, int kind) {
        this.c = activity;
        this.kind = kind;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        c.finish();
        AppLock.manager.lockAll();
    }

    @Override
    public void onAuthenticationFailed() {
        c.biometricIcon.setImageDrawable(c.getResources().getDrawable(R.drawable.vk, null));
        c.handler.postDelayed(new DispatchRunnable(this, 0), 1000L);
    }
}
