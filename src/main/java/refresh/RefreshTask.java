package refresh;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.NoteWidget;

import db.AppDefaults;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import prefs.PrefsHelper;

/**
 * The home screen's start-up coroutine block, run in the background: with auto-clean on (the
 * premium settings row turns it on), deletes the notes trashed more than 30 days ago, then brings
 * the home-screen note widgets up to date with the stored notes.
 */
public final class RefreshTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;
    public final boolean silent;

    public RefreshTask(HomeActivity activity, boolean silent, Continuation<? super Unit> continuation) {
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (PrefsHelper.getBoolean("note_settings_preferences", "settings_auto_clean_trash", false)) {
            // createdTime holds note_trashed_time
            for (Object trashed : AppDefaults.noteDatabase.queryNotes(5, " WHERE note_trashed = 1", "")) {
                if (System.currentTimeMillis() - ((Note) trashed).createdTime > 30L * 86400000L) {
                    AppDefaults.noteDatabase.deleteNote((Note) trashed);
                }
            }
        }
        NoteWidget.refreshWidgets(activity.getApplicationContext());
        return Unit.INSTANCE;
    }
}
