// Stand-in for AppCompat's AppCompatDialog (renamed by the shrinker): the base of the app's alert and
// bottom-sheet dialogs. ActionDialog and DismissableDialog are further names of the same class.
package app.dispatch;

import android.content.Context;

public class i_2 extends l0_2 {
    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
