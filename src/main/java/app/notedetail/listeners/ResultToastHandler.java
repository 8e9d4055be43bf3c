package app.notedetail.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import function.UnaryCallback;

/**
 * Result handler for pending-operation callbacks in the note editor. Two {@code kind}s share this
 * class: invoked with a {@code Boolean} it clears the pending attachment state and toasts success
 * or failure, and invoked with a {@code Uri} it toasts depending on whether a URI was produced.
 * Always returns {@code null}.
 */
public final class ResultToastHandler implements UnaryCallback {

    public final NoteDetailActivity activity;

    public final int kind;

    public ResultToastHandler(NoteDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // obj must be a non-null Boolean. A null would throw NullPointerException on
                // unboxing, and any other type would throw ClassCastException.
                Boolean bool = (Boolean) obj;
                // The pending attachment is cleared before the toast, whether the operation
                // succeeded or failed.
                activity.pendingAttachment = null;
                (bool.booleanValue() ? Toast.makeText(activity.getApplicationContext(), R.string.yj, Toast.LENGTH_SHORT) : Toast.makeText(activity.getApplicationContext(), R.string.ra, Toast.LENGTH_SHORT)).show();
                return null;
            default:
                // A null Uri is the failure case and shows the same failure text as kind 0.
                Uri uri = (Uri) obj;
                Intent intent = NoteDetailActivity.lastIntent;
                (uri != null ? Toast.makeText(activity.getApplicationContext(), R.string.yi, Toast.LENGTH_SHORT) : Toast.makeText(activity.getApplicationContext(), R.string.ra, Toast.LENGTH_SHORT)).show();
                return null;
        }
    }
}
