package app.signin;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the (bottom-sheet) dialog it was built with. index tells the callers' buttons apart; each
 * of them only closes the dialog, except kind 2 (home's empty-trash confirmation), which then
 * empties the trash.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int index;

    public DialogDismissClickListener(Dialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (index == 2) {
            new app.task.EmptyTrashTask().execute();
        }
    }
}
