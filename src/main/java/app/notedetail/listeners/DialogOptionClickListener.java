/*
 * Handles taps on the option rows of an attachment bottom sheet. Each tap closes the sheet, then
 * passes the attachment position and adapter to NoteDetailActivity.onAttachmentAction with an
 * action code. The mode fixed at construction picks the code, so one class serves every row.
 */
package app.notedetail.listeners;

import android.view.View;

import app.notedetail.attachment.AttachmentAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteDetailActivity activity;
    public final BottomSheetDialog dialog;
    public final int position;
    public final AttachmentAdapter item;

    public DialogOptionClickListener(NoteDetailActivity noteDetailActivity, BottomSheetDialog bottomSheetDialog, int i, AttachmentAdapter attachmentAdapter, int i2) {
        this.mode = i2;
        this.activity = noteDetailActivity;
        this.dialog = bottomSheetDialog;
        this.position = i;
        this.item = attachmentAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes map to action codes as 0→1, 1→4, 2→5 and 3→2, and any other mode gives 3. Changing
        // a pair changes what the activity does for that row.
        switch (this.mode) {
            case 0:
                // Every branch dismisses the sheet before the activity handles the action.
                this.dialog.dismiss();
                this.activity.onAttachmentAction(this.position, this.item, 1);
                return;
            case 1:
                this.dialog.dismiss();
                this.activity.onAttachmentAction(this.position, this.item, 4);
                return;
            case 2:
                this.dialog.dismiss();
                this.activity.onAttachmentAction(this.position, this.item, 5);
                return;
            case 3:
                this.dialog.dismiss();
                this.activity.onAttachmentAction(this.position, this.item, 2);
                return;
            default:
                this.dialog.dismiss();
                this.activity.onAttachmentAction(this.position, this.item, 3);
                return;
        }
    }
}
