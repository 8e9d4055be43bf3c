// Stand-in for AppCompat's AppCompatDialog (renamed by the shrinker): the base of the app's alert and
// bottom-sheet dialogs. ActionDialog and DismissableDialog are further names of the same class.
package app.dispatch;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

public class i_2 extends AppCompatDialog {
    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
