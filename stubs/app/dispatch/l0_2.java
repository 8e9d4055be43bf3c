// Stand-in for AppCompat's AppCompatDialog under another renamed name (see i_2, which extends it).
package app.dispatch;

import android.app.Dialog;
import android.content.Context;

public class l0_2 extends Dialog {
    public l0_2(Context context) {
        super(context);
    }

    public l0_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
