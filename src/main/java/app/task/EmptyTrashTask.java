/*
 * Permanently deletes each note whose note_trashed column is 1 on a background thread, then posts
 * refresh events on the main thread only if at least one note was deleted.
 */
package app.task;

import android.os.AsyncTask;

import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;

import db.AppDefaults;
import events.ListRefreshEvent2;
import events.NoteRefreshEvent;

public final class EmptyTrashTask extends AsyncTask<Void, Void, Boolean> {
    @Override
    public final Boolean doInBackground(Void[] voidArr) {
        ArrayList<Note> queryNotes = AppDefaults.noteDatabase.queryNotes(5, " WHERE note_trashed = 1", "");
        for (Note note : queryNotes) {
            AppDefaults.noteDatabase.deleteNote(note);
        }
        // An empty trash returns false, so no events are posted.
        return Boolean.valueOf(!queryNotes.isEmpty());
    }

    @Override
    public final void onPostExecute(Boolean bool) {
        if (bool.booleanValue()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NoteRefreshEvent());
            org.greenrobot.eventbus.EventBus.getDefault().post(new ListRefreshEvent2());
        }
    }
}
