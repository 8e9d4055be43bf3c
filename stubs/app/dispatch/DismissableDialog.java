// Stand-in for AppCompat's AppCompatDialog under another renamed name (see i_2).
package app.dispatch;

import android.content.Context;

public class DismissableDialog extends i_2 {
    public DismissableDialog(Context context) {
        super(context);
    }

    public DismissableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
