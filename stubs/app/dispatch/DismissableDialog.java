// Stand-in for AppCompat's AppCompatDialog under another renamed name (see AppCompatDialog).
package app.dispatch;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class DismissableDialog extends AppCompatDialog {
    public DismissableDialog(Context context) {
        super(context);
    }

    public DismissableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
