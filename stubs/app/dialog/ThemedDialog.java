// Stand-in for AppCompat's AlertDialog (renamed). setView(view) puts the given view in the dialog
// as its content; the premium gate (app.vip.FeatureGate) still reaches it through the AlertController
// under its shrunk field name controller.
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public class ThemedDialog extends AppCompatDialog {
    public final Controller controller = new Controller();

    public ThemedDialog(Context context) {
        super(context);
    }

    public ThemedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setView(View view) {
        controller.setView(view);
    }

    public final class Controller {
        public View view;

        public void setView(View view) {
            this.view = view;
            ThemedDialog.this.setContentView(view);
        }
    }
}
