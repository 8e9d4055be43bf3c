// Stand-in for AppCompat's AlertDialog (renamed). Its AlertController is reached under the
// shrunk field name controller: a controller that puts the given
// view in the dialog as its content.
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
