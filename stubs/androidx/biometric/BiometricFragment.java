// Stands in for AndroidX BiometricFragment, the headless fragment that runs a biometric prompt.
// R8 names: i0 view model, h0 handler, W() = isManagingDeviceCredentialButton,
// Y() = launchConfirmCredentialActivity, c0() = showPromptForAuthentication,
// T(reason) = cancelAuthentication. With no biometric hardware there is no prompt to show.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class BiometricFragment extends Fragment {
    public final z_2 i0 = new z_2();
    public final Handler h0 = new Handler(Looper.getMainLooper());

    public boolean W() {
        return false;
    }

    public void Y() {
    }

    public void c0() {
    }

    public void T(int reason) {
        i0.m = false;
    }
}
