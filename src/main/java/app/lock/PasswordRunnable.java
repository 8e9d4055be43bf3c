/*
 * Runs one PasswordActivity task, chosen by the action fixed at construction. Action 0 clears
 * backPressedOnce. Action 1 builds the biometric prompt, checks its settings the way
 * BiometricPrompt requires, and starts authentication through a BiometricFragment. Action 2
 * returns the screen to loginMode 0, setting the subtitle for the current setupMode and clearing
 * all entry state. Any other action only clears the entered digits and redraws every dot as empty.
 */
package app.lock;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.o_2;
import androidx.biometric.BiometricFragment;
import androidx.biometric.v_2;
import androidx.biometric.BiometricUnlockCallback;
import androidx.biometric.z_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.FragmentActivity;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;

import prefs.PrefsHelper;

import app.util.MathUtil;

import app.crypto.CryptoObjectFactory;

import java.util.ArrayList;

import androidx.biometric.BiometricPrompt;

import androidx.core.content.ContextCompat;

public final class PasswordRunnable implements Runnable {
    public final int action;
    public final PasswordActivity activity;

    public PasswordRunnable(PasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = action;
        PasswordActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.backPressedOnce = false;
                return;
            case 1:
                int defaultState = PasswordActivity.DEFAULT_STATE;
                activity.getClass();
                // The prompt reports back through a BiometricUnlockCallback built with kind 1
                // around this activity.
                activity.biometricHost = new BiometricPrompt(activity, new BiometricUnlockCallback(activity, 1));
                String string = activity.getString(R.string.xl);
                // The title is a non-empty literal, so this check never throws here.
                if (TextUtils.isEmpty("Biometric login for my app")) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                } else if (!PrefsHelper.isSupportedAuthenticators(15)) {
                    throw new IllegalArgumentException(MathUtil.appendToString(new StringBuilder("Authenticator combination is unsupported on API "), Build.VERSION.SDK_INT, ": BIOMETRIC_STRONG"));
                } else {
                    boolean credentialAllowed = PrefsHelper.isDeviceCredentialAllowed(15);
                    // The negative button text and device-credential authentication exclude each
                    // other. Text xl must be non-empty when credentials are disallowed and empty
                    // when they are allowed, and either mismatch throws.
                    if (TextUtils.isEmpty(string) && !credentialAllowed) {
                        throw new IllegalArgumentException("Negative text must be set and non-empty.");
                    } else if (!TextUtils.isEmpty(string) && credentialAllowed) {
                        throw new IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.");
                    } else {
                        // The prompt info receives the title literal, the negative text from xl
                        // and authenticator value 15.
                        v_2 promptInfo = new v_2();
                        promptInfo.a = "Biometric login for my app";
                        promptInfo.b = null;
                        promptInfo.c = null;
                        promptInfo.d = string;
                        promptInfo.e = true;
                        promptInfo.f = false;
                        promptInfo.g = 15;
                        BiometricPrompt biometricHost = activity.biometricHost;
                        i0_2 fragmentManager = (i0_2) biometricHost.fragmentManager;
                        // Attach the biometric fragment if needed, then start authentication
                        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
                            i0_2 manager = (i0_2) biometricHost.fragmentManager;
                            BiometricFragment fragment = (BiometricFragment) manager.findFragmentByTag("androidx.biometric.BiometricFragment");
                            // An existing fragment under the library tag is reused. Otherwise a
                            // new one is added under that tag before use.
                            if (fragment == null) {
                                fragment = new BiometricFragment();
                                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                                transaction.e(0, fragment, "androidx.biometric.BiometricFragment", 1);
                                transaction.d(true);
                                manager.x(true);
                                manager.D();
                            }
                            FragmentActivity hostActivity = fragment.getActivity();
                            // With no host activity, no authentication starts.
                            if (hostActivity != null) {
                                z_2 viewModel = fragment.i0;
                                viewModel.e = promptInfo;
                                int authenticators = promptInfo.g;
                                // Because g was set to 15 above, this fallback for 0 is not taken
                                // on this path.
                                if (authenticators == 0) {
                                    if (promptInfo.f) {
                                        authenticators = 33023;
                                    } else {
                                        authenticators = 255;
                                    }
                                }
                                // With authenticators at 15, a crypto object is attached only
                                // below API 30 (VERSION_CODES.R), and on newer versions it is
                                // cleared.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && authenticators == 15) {
                                    viewModel.f = CryptoObjectFactory.createCryptoObject();
                                } else {
                                    viewModel.f = null;
                                }
                                if (fragment.W()) {
                                    fragment.i0.j = fragment.getString(R.string.q7);
                                } else {
                                    fragment.i0.j = null;
                                }
                                // canAuthenticate returns 0 only on success, so this branch runs
                                // when W() holds and the 255 set cannot authenticate.
                                if (fragment.W() && androidx.biometric.BiometricManager.from(hostActivity).canAuthenticate(255) != 0) {
                                    fragment.i0.m = true;
                                    fragment.Y();
                                } else if (fragment.i0.o) {
                                    // o_2 is posted with a 600 millisecond delay rather than run
                                    // at once.
                                    fragment.h0.postDelayed(new o_2(fragment), 600L);
                                } else {
                                    fragment.c0();
                                }
                            }
                        }
                        return;
                    }
                }
            case 2:
                activity.loginMode = 0;
                activity.updateUiForState(0);
                // The subtitle is yy in setup mode and yx otherwise.
                activity.subtitleText.setText(activity.setupMode ? R.string.yy : R.string.yx);
                activity.tempViews.clear();
                activity.tempItems.clear();
                activity.passwordView.enteredNumbers.clear();
                // Every dot is redrawn with drawable vi, so no digit appears entered.
                for (ImageView dotView : (ArrayList<ImageView>) activity.dotViews) {
                    dotView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vi));
                }
                return;
            default:
                // This is the same digit and dot reset as case 2, but loginMode, the subtitle and
                // the temp lists are left as they are.
                activity.passwordView.enteredNumbers.clear();
                for (ImageView dotView : (ArrayList<ImageView>) activity.dotViews) {
                    dotView.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vi));
                }
                return;
        }
    }
}
