/*
 * Sets or clears the archive flag (mode 0) or, for any other mode, the trash flag on each given
 * note, then posts matching events. Each note is updated by note_id through its own update call.
 * Completion runs the base work, then posts an ArchiveEvent or TrashEvent carrying the new flag,
 * then a DataChangedEvent.
 */
package app.task;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;
import java.util.List;

import db.AppDefaults;
import db.NoteDatabase;
import events.ArchiveEvent;
import events.DataChangedEvent;
import events.TrashEvent;

public final class NoteFlagTask extends NoteBatchTask {
    /**
     * 0 selects archiving, and every other value selects trashing.
     */
    public final int mode;
    public final boolean newFlag;

    public NoteFlagTask(ArrayList arrayList, boolean flag, int mode) {
        // A variable declared as ArrayList reaches the base constructor that turns
        // NoteRefreshEvent off, while the List constructor below keeps it on. Both store the flag
        // unchanged in either mode.
        super(arrayList);
        this.mode = mode;
        if (mode != 1) {
            this.newFlag = flag;
        } else {
            this.newFlag = flag;
        }
    }

    public NoteFlagTask(int mode, List list, boolean flag) {
        super(list);
        this.mode = mode;
        if (mode != 1) {
            this.newFlag = flag;
            return;
        }
        this.newFlag = flag;
    }

    @Override
    public final void processNote(Note note) {
        switch (this.mode) {
            case 0:
                NoteDatabase noteDatabase = AppDefaults.noteDatabase;
                boolean archived = this.newFlag;
                ContentValues contentValues = new ContentValues();
                contentValues.put("note_archived", Boolean.valueOf(archived));
                SQLiteDatabase database = noteDatabase.getDatabase(true);
                database.update("table_notes", contentValues, "note_id = ?", new String[]{String.valueOf(note.noteId)});
                return;
            default:
                NoteDatabase noteDatabase2 = AppDefaults.noteDatabase;
                boolean trashed = this.newFlag;
                ContentValues contentValues2 = new ContentValues();
                // The Boolean is stored as 1 or 0, matching the note_trashed = 1 filter in
                // EmptyTrashTask.
                contentValues2.put("note_trashed", Boolean.valueOf(trashed));
                // Trashing stamps the current time in milliseconds, and restoring resets it to 0.
                contentValues2.put("note_trashed_time", Long.valueOf(trashed ? System.currentTimeMillis() : 0L));
                SQLiteDatabase database2 = noteDatabase2.getDatabase(true);
                database2.update("table_notes", contentValues2, "note_id = ?", new String[]{String.valueOf(note.noteId)});
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Void result) {
        // Both modes go to the overridden onFinished, which picks the events.
        switch (this.mode) {
            case 0:
                onFinished(result);
                return;
            default:
                onFinished(result);
                return;
        }
    }

    @Override
    public final void onFinished(Void result) {
        switch (this.mode) {
            case 0:
                // The base work runs first, so any NoteRefreshEvent and the widget refresh come
                // before the archive or trash events.
                super.onFinished(result);
                ArchiveEvent archiveEvent = new ArchiveEvent();
                archiveEvent.archived = this.newFlag;
                org.greenrobot.eventbus.EventBus.getDefault().post(archiveEvent);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DataChangedEvent());
                return;
            default:
                super.onFinished(result);
                TrashEvent trashEvent = new TrashEvent();
                trashEvent.trashed = this.newFlag;
                org.greenrobot.eventbus.EventBus.getDefault().post(trashEvent);
                org.greenrobot.eventbus.EventBus.getDefault().post(new DataChangedEvent());
                return;
        }
    }
}
