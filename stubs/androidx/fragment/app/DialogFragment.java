// Stands in for AndroidX DialogFragment: a fragment that shows a Dialog while it is started;
// show(manager, tag) adds it, dismiss() removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Shows a dialog while started; dismissing it removes the fragment.
 */
public class DialogFragment extends Fragment {
    Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            // Builds the dialog only here, with null saved state, where AndroidX builds it with
            // the fragment's layout inflater.
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(d -> {
                if (D != null) {
                    D.beginTransaction().remove(this).commitAllowingStateLoss();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.setOnDismissListener(null);
            d.dismiss();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (D != null) {
            D.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
