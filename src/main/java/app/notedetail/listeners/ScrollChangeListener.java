/*
 * Reacts to scroll changes for one of two activities chosen by mode. Mode 0 treats the target as a
 * NoteDetailActivity and posts its scrollRunnable to the scroll view. Any other mode treats it as
 * an AddWidgetActivity. The mode must match the activity passed in, or the cast throws
 * ClassCastException.
 */
package app.notedetail.listeners;

import android.view.View;

import promote.AdInstance;
import app.base.BaseActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.widget.AddWidgetActivity;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int mode;
    public final BaseActivity target;

    public ScrollChangeListener(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.target = baseActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        switch (this.mode) {
            case 0:
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) this.target;
                // post() puts the runnable on the UI thread's queue, so it runs after this scroll
                // callback returns rather than inside it.
                noteDetailActivity.scrollView.post(noteDetailActivity.scrollRunnable);
                return;
            default:
                AddWidgetActivity addWidgetActivity = (AddWidgetActivity) this.target;
                // Every scroll drops the pending tip task, then takes a shown tip away.
                addWidgetActivity.handler.removeCallbacks(addWidgetActivity.timeoutTask);
                AdInstance adInstance = addWidgetActivity.pendingTask;
                if (adInstance != null) {
                    adInstance.cancel();
                }
                return;
        }
    }
}
