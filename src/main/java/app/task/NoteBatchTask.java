/*
 * Base for tasks that apply processNote to each note of a copied list on a background thread.
 * Afterwards it posts a NoteRefreshEvent if notifyWhenDone is set and refreshes the note widgets.
 */
package app.task;

import android.os.AsyncTask;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.NoteWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import events.NoteRefreshEvent;

public abstract class NoteBatchTask extends AsyncTask<List<Note>, Void, Void> {
    public boolean notifyWhenDone = true;
    public final ArrayList notes;

    public NoteBatchTask(ArrayList<? extends Note> notes) {
        // The ArrayList constructor turns notification off while the List constructor keeps it on,
        // so which one runs depends on the argument's declared type.
        this.notes = new ArrayList(notes);
        this.notifyWhenDone = false;
    }

    public NoteBatchTask(List<? extends Note> list) {
        this.notes = new ArrayList(list);
    }

    public abstract void processNote(Note note);

    public void onFinished(Void result) {
        if (this.notifyWhenDone) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NoteRefreshEvent());
        }
        NoteWidget.refreshWidgets(NotepadApplication.instance);
    }

    public final void start() {
        execute(this.notes);
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(List<Note>[] listArr) {
        Iterator it = listArr[0].iterator();
        while (it.hasNext()) {
            processNote((Note) it.next());
        }
        return null;
    }
}
