// Stand-in for AppCompat's AppCompatDialog under another renamed name (see AppCompatDialog); the alert dialog
// (app.dialog.ThemedDialog) and the bottom-sheet dialogs extend it.
package app.dispatch;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class ActionDialog extends AppCompatDialog {
    public ActionDialog(Context context) {
        super(context);
    }

    public ActionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
