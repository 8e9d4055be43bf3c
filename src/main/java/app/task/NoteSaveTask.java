/*
 * Saves one note on a background thread, then posts events on the main thread chosen by the
 * caller's flags. When LockChecker reports the note's numeric server id as locked, its pinned flag
 * is cleared before the save and a reminder is scheduled afterwards.
 */
package app.task;

import android.os.AsyncTask;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.NoteWidget;

import db.AppDefaults;
import events.ActivityLaunchEvent;
import events.DataChangedEvent;
import events.NoteEditEvent;
import events.NoteOpenedEvent;
import events.NoteRefreshEvent;
import events.NoteUpdateEvent;
import app.route.LockChecker;

public final class NoteSaveTask extends AsyncTask<Note, Void, Note> {
    /**
     * Activity class carried in the ActivityLaunchEvent when shouldLaunch is set.
     */
    public Class targetClass;
    public boolean refreshTimestamp;
    public boolean isCreated;
    public boolean isUpdated;
    public boolean isRestored;
    public boolean shouldLaunch;

    @Override // android.os.AsyncTask
    public final Note doInBackground(Note[] noteArr) {
        Note note = noteArr[0];
        String str = note.serverIdText;
        // A null serverIdText counts as unlocked, and a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        boolean locked = str == null ? false : LockChecker.isLocked(Long.parseLong(str));
        if (locked) {
            note.pinned = false;
        }
        AppDefaults.noteDatabase.saveNote(note, this.refreshTimestamp);
        if (locked) {
            com.bumptech.glide.AppHelpers.scheduleReminder(NotepadApplication.instance, note);
        }
        return note;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Note note) {
        Note note2 = note;
        super.onPostExecute(note2);
        // The flags are checked in the order isRestored, shouldLaunch, isCreated, isUpdated, and
        // only the first one set posts events. With isCreated and isUpdated both set, only the
        // NoteEditEvent goes out.
        if (this.isRestored) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NoteRefreshEvent());
            org.greenrobot.eventbus.EventBus.getDefault().post(new NoteOpenedEvent(note2));
            org.greenrobot.eventbus.EventBus.getDefault().post(new DataChangedEvent());
        } else if (this.shouldLaunch) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityLaunchEvent(note2, this.targetClass));
        } else if (this.isCreated) {
            NoteEditEvent editEvent = new NoteEditEvent();
            editEvent.note = note2;
            org.greenrobot.eventbus.EventBus.getDefault().post(editEvent);
        } else if (this.isUpdated) {
            NoteUpdateEvent updateEvent = new NoteUpdateEvent();
            updateEvent.note = note2;
            org.greenrobot.eventbus.EventBus.getDefault().post(updateEvent);
        }
        // Widgets are refreshed only for a restore or a launch, not for a plain create or update.
        if (this.isRestored || this.shouldLaunch) {
            NoteWidget.refreshWidgets(NotepadApplication.instance);
        }
    }
}
