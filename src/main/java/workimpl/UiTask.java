package workimpl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.dalmelin.notepad.home.draw.DrawActivity;

/**
 * Finishes a background save on the UI thread. Kind 2: the drawing screen hides its progress and,
 * when the picture was written to its target uri, returns OK to the caller; after a failed write
 * the screen stays open with the drawing.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final DrawActivity activity;
    public final Bitmap bitmap;
    public final boolean saved;

    public UiTask(int kind, DrawActivity activity, Bitmap bitmap, boolean saved) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
        this.saved = saved;
    }

    @Override
    public final void run() {
        activity.progressBar.setVisibility(View.GONE);
        if (saved) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
