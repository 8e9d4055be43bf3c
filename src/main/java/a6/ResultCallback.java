package a6;

import android.net.Uri;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.gallery.GalleryActivity;

import function.UnaryCallback;

/**
 * Result of saving a gallery image: kind 0 gets whether it was saved, kind 1 the uri it was
 * copied to (null on failure); each toasts success or failure.
 */
public final class ResultCallback implements UnaryCallback {
    public final GalleryActivity activity;
    public final int kind;

    public ResultCallback(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean saved = kind == 0 ? Boolean.TRUE.equals(value) : value instanceof Uri;
        Toast.makeText(activity.getApplicationContext(), saved ? R.string.yi : R.string.ra, Toast.LENGTH_SHORT).show();
        return null;
    }
}
