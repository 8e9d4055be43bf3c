package com.dalmelin.notepad;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * The app sets its default bus once per process and refuses a second one; Robolectric makes a new
 * Application for each test in the same JVM, so each test lets the next one build its own, and
 * leaves no list filter or launch intent of its own in the statics. The
 * note database holder is likewise opened again on each test's Application (its own files).
 */
public abstract class AppTestBase {
    @Before
    public void openNoteDatabase() {
        db.AppDefaults.noteDatabase = new db.NoteDatabase(RuntimeEnvironment.getApplication(), "note.db", null, db.NoteDatabase.version);
    }

    @After
    public void releaseDefaultBus() {
        eventbus.EventBus.defaultInstance = null;
        app.notelist.fragment.NoteListFragment.currentFilter = null;
        com.dalmelin.notepad.home.HomeActivity.launchIntent = null;
        db.AppDefaults.noteDatabase.close();
        r3.c_2.setTestPurchase(null);
    }
}
