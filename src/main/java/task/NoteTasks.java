/*
 * Serves the paged versions of the note list queries. Each query pairs a fixed SQL WHERE clause
 * with the current sort mode and the previous PageInfo, and the database returns the next page.
 * execute() chooses the query by name and runs it on the single background executor.
 * NoteQueryTasks uses the same executor, so all of these database reads run one after another,
 * never at the same time.
 */
package task;

import com.dalmelin.notepad.NotepadApplication;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import db.AppDefaults;
import db.NoteDatabase;
import org.greenrobot.eventbus.EventBus;
import events.PageResultEvent;
import paging.PageInfo;

/**
 * The note list's paged queries, run by name off the main thread. Each posts its page as a
 * PageResultEvent. The page argument is the page loaded last, or null for the first page.
 */
public final class NoteTasks {

    public static final NoteTasks instance = new NoteTasks();

    /**
     * In SQLite, IS NOT 1 also matches NULL, unlike != 1. A note whose archived or trashed flag
     * was never set therefore still counts as active, and the same holds for the to-do clause.
     */
    static final String ACTIVE = " WHERE note_archived IS NOT 1 AND note_trashed IS NOT 1";
    static final String ARCHIVE = " WHERE note_archived = 1 AND note_trashed IS NOT 1";
    static final String TRASH = " WHERE note_trashed = 1";
    static final String TODO = " WHERE note_checklist = 1 AND note_archived IS NOT 1 AND note_trashed IS NOT 1";

    /**
     * There is one worker thread. A slow query delays every query queued after it, from either
     * class.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private NoteTasks() {
    }

    /**
     * Read from the application's settings at each query, not cached.
     */
    static int sortMode() {
        return com.bumptech.glide.d_2.getSortMode(NotepadApplication.instance);
    }

    /**
     * Runs the query named by name (getAllActiveNote, getArchiveNote, getAllTrashNote,
     * getReminderNote, getCategoryNote with the category id, getTodoListNote).
     */
    public final void execute(String name, Object... args) {
        executor.execute(() -> {
            // With no arguments the query starts from page one (null). getCategoryNote also reads
            // args[1], so a category call needs two arguments, and the first of them may be null.
            PageInfo pageInfo = args.length > 0 ? (PageInfo) args[0] : null;
            PageInfo result;
            switch (name) {
                case "getAllActiveNote":
                    result = getAllActiveNote(pageInfo);
                    break;
                case "getArchiveNote":
                    result = getArchiveNote(pageInfo);
                    break;
                case "getAllTrashNote":
                    result = getAllTrashNote(pageInfo);
                    break;
                case "getReminderNote":
                    result = getReminderNote(pageInfo);
                    break;
                case "getCategoryNote":
                    result = getCategoryNote(pageInfo, (Long) args[1]);
                    break;
                case "getTodoListNote":
                    result = getTodoListNote(pageInfo);
                    break;
                default:
                    // An unknown name throws on the worker thread. The caller gets no exception
                    // and no PageResultEvent.
                    throw new IllegalArgumentException(name);
            }
            // The event is posted from the worker thread, one per call, in submission order.
            EventBus.getDefault().post(new PageResultEvent(result));
        });
    }

    public final PageInfo getAllActiveNote(PageInfo pageInfo) {
        return AppDefaults.noteDatabase.queryNotesPage(ACTIVE, sortMode(), pageInfo);
    }

    public final PageInfo getArchiveNote(PageInfo pageInfo) {
        return AppDefaults.noteDatabase.queryNotesPage(ARCHIVE, sortMode(), pageInfo);
    }

    public final PageInfo getAllTrashNote(PageInfo pageInfo) {
        return AppDefaults.noteDatabase.queryNotesPage(TRASH, sortMode(), pageInfo);
    }

    public final PageInfo getReminderNote(PageInfo pageInfo) {
        return AppDefaults.noteDatabase.getAlarmNotesPage(sortMode(), pageInfo);
    }

    /**
     * A category's notes come in one page holding them all.
     */
    public final PageInfo getCategoryNote(PageInfo pageInfo, Long categoryId) {
        // pageInfo is ignored. Each call returns the full list again as page 0, with pageSize and
        // total both equal to its size. Twelve notes give page 0, size 12, total 12, so the caller
        // sees everything as loaded. An empty category gives 0 and 0.
        ArrayList notes = AppDefaults.noteDatabase.getNotesByCategory(categoryId, sortMode());
        PageInfo result = new PageInfo();
        result.page = 0;
        result.items = notes;
        result.total = notes.size();
        result.pageSize = notes.size();
        return result;
    }

    public final PageInfo getTodoListNote(PageInfo pageInfo) {
        return AppDefaults.noteDatabase.queryNotesPage(TODO, sortMode(), pageInfo);
    }
}
