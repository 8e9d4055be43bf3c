/*
 * Runs the note list's one-shot searches and filtered lists as whole results, not pages. execute()
 * picks a query by name and runs it on the executor NoteTasks owns, then posts the list on the
 * event bus. The public query methods are synchronous and can also be called directly on any
 * background thread.
 */
package task;

import java.util.ArrayList;

import db.AppDefaults;
import org.greenrobot.eventbus.EventBus;
import events.NotesLoadedEvent;

/**
 * The note list's unpaged queries (search), run by name off the main thread. Each posts its whole
 * result as a NotesLoadedEvent.
 */
public final class NoteQueryTasks {

    /**
     * A single shared instance. The class has no state, so every caller uses it.
     */
    public static final NoteQueryTasks instance = new NoteQueryTasks();

    private NoteQueryTasks() {
    }

    /**
     * Runs the query named by name (getNoteByPattern with the search text, getAllActiveNote,
     * getArchiveNote, getAllTrashNote, getReminderNote, getCategoryNote with the category id,
     * getTodoListNote).
     */
    public final void execute(String name, Object... args) {
        // This shares NoteTasks' single-thread executor, so queries from both classes run one at a
        // time in the order they were submitted, and their events are posted in that order.
        NoteTasks.executor.execute(() -> {
            ArrayList result;
            // An unknown name throws on the executor thread, not in the caller. No event is posted
            // for it.
            switch (name) {
                case "getNoteByPattern":
                    // args[0] must be a String. If it is missing or of another type, the query
                    // fails on the worker thread and nothing is posted.
                    result = getNoteByPattern((String) args[0]);
                    break;
                case "getAllActiveNote":
                    result = getAllActiveNote();
                    break;
                case "getArchiveNote":
                    result = getArchiveNote();
                    break;
                case "getAllTrashNote":
                    result = getAllTrashNote();
                    break;
                case "getReminderNote":
                    result = getReminderNote();
                    break;
                case "getCategoryNote":
                    // The id must be boxed as a Long. An Integer argument fails the cast.
                    result = getCategoryNote((Long) args[0]);
                    break;
                case "getTodoListNote":
                    result = getTodoListNote();
                    break;
                default:
                    throw new IllegalArgumentException(name);
            }
            // The event is posted from the executor thread. Subscribers get it on whatever thread
            // their subscription mode asks for.
            EventBus.getDefault().post(new NotesLoadedEvent(result));
        });
    }

    /**
     * The sort mode is read afresh for each query, so a changed sort order applies to the next
     * query.
     */
    public final ArrayList getNoteByPattern(String pattern) {
        return AppDefaults.noteDatabase.searchNotes(NoteTasks.sortMode(), pattern);
    }

    public final ArrayList getAllActiveNote() {
        return AppDefaults.noteDatabase.queryNotes(NoteTasks.sortMode(), NoteTasks.ACTIVE, "");
    }

    public final ArrayList getArchiveNote() {
        return AppDefaults.noteDatabase.queryNotes(NoteTasks.sortMode(), NoteTasks.ARCHIVE, "");
    }

    public final ArrayList getAllTrashNote() {
        return AppDefaults.noteDatabase.queryNotes(NoteTasks.sortMode(), NoteTasks.TRASH, "");
    }

    public final ArrayList getReminderNote() {
        return AppDefaults.noteDatabase.getAlarmNotes(NoteTasks.sortMode());
    }

    public final ArrayList getCategoryNote(Long categoryId) {
        return AppDefaults.noteDatabase.getNotesByCategory(categoryId, NoteTasks.sortMode());
    }

    public final ArrayList getTodoListNote() {
        return AppDefaults.noteDatabase.queryNotes(NoteTasks.sortMode(), NoteTasks.TODO, "");
    }
}
