package reminder;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import callback.SizeCallback;

import com.bumptech.glide.AppHelpers;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.model.Note;

import db.AppDefaults;
import db.NoteDatabase;

/**
 * Stores and schedules the next reminder time of a note.
 */
public final class ReminderScheduler extends SizeCallback
{
	/**
	 * Updates the in-memory note first, so serverIdText and the stored note_alarm hold the same
	 * millisecond value before scheduleReminder receives the note.
	 */
	public static void reschedule(Note note, long nextTime)
	{
		note.serverIdText = String.valueOf(nextTime);
		NoteDatabase noteDatabase = AppDefaults.noteDatabase;
		String[] whereArgs = new String[1];
		long id = note.noteId;
		String alarm = String.valueOf(nextTime);
		ContentValues values = new ContentValues();
		values.put("note_alarm", alarm);
		SQLiteDatabase database = noteDatabase.getDatabase(true);
		whereArgs[0] = String.valueOf(id);
		database.update("table_notes", values, "note_id = ?", whereArgs);
		AppHelpers.scheduleReminder(NotepadApplication.instance, note);
	}
}
