package db;

import com.dalmelin.notepad.NotepadApplication;

/**
 * Holds the app's one NoteDatabase, the file "note.db" that the backup code copies, opened at the
 * version the upgrade steps of NoteDatabase reach.
 */
public final class AppDefaults {

    public static final NoteDatabase noteDatabase =
            new NoteDatabase(NotepadApplication.instance, "note.db", null, NoteDatabase.version);

    private AppDefaults() {
    }
}
