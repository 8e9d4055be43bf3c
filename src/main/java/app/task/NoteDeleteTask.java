/*
 * Deletes each given note from the database, then posts an UndoEvent after the base completion
 * work if the caller set showUndo.
 */
package app.task;

import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;
import java.util.List;

import db.AppDefaults;
import events.UndoEvent;

public final class NoteDeleteTask extends NoteBatchTask {
    public boolean showUndo;

    /**
     * This overload keeps NoteRefreshEvent on; the ArrayList one turns it off.
     */
    public NoteDeleteTask(List<? extends Note> list) {
        super(list);
    }

    public NoteDeleteTask(ArrayList<? extends Note> arrayList) {
        super(arrayList);
    }

    @Override
    public final void processNote(Note note) {
        AppDefaults.noteDatabase.deleteNote(note);
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Void result) {
        super.onFinished(result);
        if (this.showUndo) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new UndoEvent());
        }
    }
}
