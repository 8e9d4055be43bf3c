package db;

import com.dalmelin.notepad.NotepadApplication;

/**
 * Holds the app's one NoteDatabase, the file "note.db" that the backup code copies, opened at the
 * version the upgrade steps of NoteDatabase reach. Not final, so a test can open it again for the
 * Application of the next test in the same JVM.
 */
public final class AppDefaults {

    public static NoteDatabase noteDatabase =
            new NoteDatabase(NotepadApplication.instance, "note.db", null, NoteDatabase.version);

    private AppDefaults() {
    }
}
