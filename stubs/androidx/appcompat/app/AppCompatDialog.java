// Stands in for AppCompat's AppCompatDialog: the base of the app's alert and bottom-sheet dialogs.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }

    public AppCompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
