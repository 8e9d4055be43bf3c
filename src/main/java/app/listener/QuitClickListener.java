/*
 * One class handles each button of a QuitDialog, and the mode given at construction picks which
 * dialog method the button calls.
 */
package app.listener;

import android.view.View;

import com.dalmelin.notepad.home.dialog.QuitDialog;

/**
 * Mode 0 only dismisses the dialog. Any other mode calls dismissAndExit on it.
 */
public final class QuitClickListener implements View.OnClickListener {

    public final QuitDialog dialog;
    public final int mode;

    public QuitClickListener(final QuitDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    /**
     * The mode never changes after construction, so each button needs its own instance.
     */
    public void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismissAndExit();
                return;
            }
        }
    }
}
