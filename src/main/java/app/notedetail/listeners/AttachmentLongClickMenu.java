/*
 * Shows a bottom-sheet action menu when an attachment in the note's grid is long-pressed, unless a
 * media player is set on the activity. Each of the five menu entries gets a
 * DialogOptionClickListener that shares the dialog, position and adapter and differs only in its
 * action code, 0 to 4. The image entry is made visible only for JPEG or PNG items.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import promote.AdInstance;
import app.model.BaseAttachment;
import app.notedetail.attachment.AttachmentAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class AttachmentLongClickMenu implements AdapterView.OnItemLongClickListener {
    public final NoteDetailActivity activity;
    public final AttachmentAdapter adapter;

    public AttachmentLongClickMenu(NoteDetailActivity noteDetailActivity, AttachmentAdapter attachmentAdapter)
    {
        this.activity = noteDetailActivity;
        this.adapter = attachmentAdapter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j)
    {
        NoteDetailActivity activity = this.activity;
        AttachmentAdapter adapter = this.adapter;
        // Returning false leaves the long press unconsumed while a player is set.
        if (activity.mediaPlayer != null) {
            return false;
        }
        activity.pendingAttachment = null;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        View inflated = activity.getLayoutInflater().inflate(R.layout.k2, null);
        TextView setDefault = (TextView) inflated.findViewById(R.id.ak5);
        setDefault.setOnClickListener(new DialogOptionClickListener(activity, bottomSheetDialog, i, adapter, 0));
        TextView openImage = (TextView) inflated.findViewById(R.id.a90);
        // The bounds check keeps getItem off positions past the adapter's count; there the image
        // entry keeps the visibility it was inflated with.
        if (i < adapter.getCount()) {
            BaseAttachment attachment = adapter.getItem(i);
            if ("image/jpeg".equals(attachment.mimeType) || "image/png".equals(attachment.mimeType)) {
                openImage.setVisibility(View.VISIBLE);
            }
        }
        openImage.setOnClickListener(new DialogOptionClickListener(activity, bottomSheetDialog, i, adapter, 1));
        TextView open = (TextView) inflated.findViewById(R.id.a8e);
        open.setOnClickListener(new DialogOptionClickListener(activity, bottomSheetDialog, i, adapter, 2));
        TextView save = (TextView) inflated.findViewById(R.id.a7l);
        save.setOnClickListener(new DialogOptionClickListener(activity, bottomSheetDialog, i, adapter, 3));
        TextView rename = (TextView) inflated.findViewById(R.id.a7m);
        rename.setOnClickListener(new DialogOptionClickListener(activity, bottomSheetDialog, i, adapter, 4));
        bottomSheetDialog.setContentView(inflated);
        bottomSheetDialog.show();
        // Forces the sheet fully open instead of its default peek height.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        AdInstance undoBar = activity.undoBar;
        // Dismisses any hint bar shown by AttachmentGridTask and drops the reference so later long
        // presses skip it.
        if (undoBar != null) {
            undoBar.dismiss();
            activity.undoBar = null;
        }
        return true;
    }
}
