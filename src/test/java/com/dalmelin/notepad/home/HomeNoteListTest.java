/*
 * Exercises the home screen's note list through HomeActivity and its NoteListFragment under
 * Robolectric. Notes and categories are written straight into AppDefaults.noteDatabase, home is
 * launched, and clicks on filter, sort, search and select-mode controls are followed by settle
 * before the fragment's notes list, adapter items or database counts are read. The static helpers
 * open the filter sheet, lay out the recycler so its rows exist, pick filter rows by position and
 * sort rows by id, and are shared with other tests. The notes table is cleared before each test so
 * the counts start from zero.
 */
package com.dalmelin.notepad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import app.category.Category;
import app.notelist.fragment.NoteListFragment;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;

import db.AppDefaults;

import listitem.NoteItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;

import task.NoteQueryTasks;

/**
 * The home screen's note list under its filters, paging, search, sort, select mode
 * (archive, trash, restore, delete for good) and the category editor reached from the filter sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNoteListTest extends AppTestBase {

    @Before
    public void emptyNotes() {
        // Only table_notes is emptied; categories are created with new rows in each test that
        // needs them.
        AppDefaults.noteDatabase.getDatabase(true).delete("table_notes", null, null);
    }

    /**
     * Writes a plain note whose content is "text " plus the title, using time as both local and
     * remote id so distinct times give distinct notes.
     */
    static void addNote(String title, long time) {
        Note note = new Note();
        note.setTitle(title);
        note.setContent("text " + title);
        note.localId = time;
        note.remoteId = time;
        // The second argument of saveNote differs from CalendarTest's, which passes true.
        AppDefaults.noteDatabase.saveNote(note, false);
    }

    /** Opens the filter sheet and returns the category's row in it. */
    static View categoryRow(HomeActivity activity, Category category) {
        activity.findViewById(R.id.afo).performClick();
        settle();
        return categoryRowIn(ShadowDialog.getLatestDialog(), category);
    }

    static View categoryRowIn(Dialog sheet, Category category) {
        // Rows are matched by their Category tag's id rather than by object identity, so a
        // Category read or built separately still finds its row; a missing row fails the test with
        // the category name.
        ViewGroup categories = sheet.findViewById(R.id.h1_filter_categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            Object tag = categories.getChildAt(i).getTag();
            if (tag instanceof Category && category.id.equals(((Category) tag).id)) {
                return categories.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + category.getName());
    }

    static View row(NoteListFragment fragment, int index) {
        // A RecyclerView creates no child views until it is measured and laid out, which nothing
        // does automatically here, so the helper does it at a fixed 1080 by 1920 before reading a
        // child.
        fragment.noteRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.noteRecycler.layout(0, 0, 1080, 1920);
        // aik is the clickable part of a note row; index counts laid-out children, so it must fall
        // within the first screenful.
        return fragment.noteRecycler.getChildAt(index).findViewById(R.id.aik);
    }

    /** Picks a row of the filter sheet: 0 all, 1 reminders, 2 to-do, 3 archive, 4 trash. */
    static void filter(HomeActivity activity, int row) throws Exception {
        // The sheet is reopened on every call, so each filter pick starts from the home screen.
        activity.findViewById(R.id.afo).performClick();
        settle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.h1_filter_fixed)).getChildAt(row).performClick();
        settle();
    }

    @Test
    public void listPagesSearchAndSort() throws Exception {
        // 60 notes span more than one 50-note page; titles cycle through the letters, e.g. i = 0
        // gives "na0" and i = 51 gives 'a' + 51 % 26 = 'z', so "nz51".
        for (int i = 0; i < 60; i++) {
            addNote("n" + (char) ('a' + i % 26) + i, 1000L + i);
        }
        HomeActivity activity = launchHome();
        NoteListFragment fragment = activity.noteListFragment;
        // 50 notes a page; the "load more" row fetches the rest
        assertEquals(60, fragment.notes.size());
        // The last adapter entry is checked by its item type, separating the list's final row from
        // the notes themselves.
        assertEquals(0, ((NoteItem) fragment.adapter.items.get(fragment.adapter.items.size() - 1)).type);

        activity.findViewById(R.id.aj7).performClick();
        ((EditText) activity.findViewById(R.id.a93)).setText("na0");
        settle();
        // Of the 60 titles only "na0" contains "na0": "na26" and "na52" break the match at their
        // second digit.
        assertEquals(1, fragment.notes.size());
        // Closing the search brings back the full 60-note list, so the query did not stick.
        activity.findViewById(R.id.a5_).performClick();
        settle();
        assertEquals(60, fragment.notes.size());

        // each sort label names the order it gives
        assertEquals("na0", sortBy(activity, R.id.a6d, "Created: oldest first").getTitle());
        // The chosen order is also reported by getSortMode for the activity; the test pins that
        // value for this row.
        assertEquals(6, com.bumptech.glide.d_2.getSortMode(activity));
        // Z to A puts "nz25" and "nz51" on top, and "nz51" sorts higher because '5' is greater
        // than '2'.
        assertEquals("nz51", sortBy(activity, R.id.a1f, "Title: Z to A").getTitle());

        // The starting layout is read first so the test holds whichever default grid or list mode
        // is set.
        boolean wasGrid = fragment.noteRecycler.getLayoutManager() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager;
        boolean wasSpread = fragment.adapter.spread;
        activity.findViewById(R.id.a8c).performClick();
        settle();
        // The first press of a8c inverts the adapter's spread flag.
        assertEquals(!wasSpread, fragment.adapter.spread);
        activity.findViewById(R.id.a8c).performClick();
        settle();
        // After the second press the adapter holds exactly the 60 notes, and the layout manager
        // has switched between grid and list relative to the start.
        assertEquals(60, fragment.adapter.items.size());
        assertEquals(!wasGrid, fragment.noteRecycler.getLayoutManager() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager);
    }

    /** Picks a row of the sort sheet, whose label is given; returns the first note then listed. */
    static Note sortBy(HomeActivity activity, int button, String label) {
        activity.findViewById(R.id.ae4).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        RadioButton radio = sort.findViewById(button);
        // Checking the label ties each radio id to the order it promises, so a swapped label or id
        // fails here rather than in the title check.
        assertEquals(label, radio.getText().toString().trim());
        radio.setChecked(true);
        sort.findViewById(R.id.a_4).performClick();
        settle();
        // Only the first note is returned; callers judge the whole order by that one title.
        return (Note) activity.noteListFragment.notes.get(0);
    }

    /**
     * Writes a note flagged as trashed through synced, with createdTime set to when it was
     * trashed; auto-clean reads that time to decide which notes are over 30 days old. saveNote
     * fills in noteId, which callers use to look the note up later.
     */
    static Note trashedNote(String title, long trashedAt) {
        Note note = new Note();
        note.setTitle(title);
        note.synced = true;
        note.createdTime = trashedAt;
        AppDefaults.noteDatabase.saveNote(note, false);
        return note;
    }

    static String titleAt(NoteListFragment fragment, int index) {
        // ag2 is the title view inside a row, so this reads the title as displayed rather than
        // from the data list.
        return ((android.widget.TextView) row(fragment, index).findViewById(R.id.ag2)).getText().toString();
    }

    @Test
    public void eachFilterShowsJustItsNotesAndSearchMissShowsEmptyState() throws Exception {
        addNote("plain", 1000L);
        Note reminder = new Note();
        reminder.setTitle("reminder");
        // serverIdText holds the reminder time in milliseconds as text; one hour ahead keeps it in
        // the future so the reminders filter lists it.
        reminder.serverIdText = String.valueOf(System.currentTimeMillis() + 3_600_000L);
        AppDefaults.noteDatabase.saveNote(reminder, false);
        Note todo = new Note();
        todo.setTitle("todo");
        // favorite marks the note as a to-do, which the to-do filter (row 2) selects.
        todo.favorite = Boolean.TRUE;
        AppDefaults.noteDatabase.saveNote(todo, false);
        // insertCategory returns the category with its id set, which categoryRow needs to find the
        // row.
        Category work = AppDefaults.noteDatabase.insertCategory(new Category(null, "Work", "-16776961", 0));
        Note filed = new Note();
        filed.setTitle("filed");
        filed.setCategory(work);
        AppDefaults.noteDatabase.saveNote(filed, false);

        HomeActivity activity = launchHome();
        NoteListFragment fragment = activity.noteListFragment;
        assertEquals(4, fragment.notes.size());
        // "plain" was saved first and is listed last, at index 3 of the four notes.
        View plainRow = row(fragment, 3);
        assertEquals("plain", ((android.widget.TextView) plainRow.findViewById(R.id.ag2)).getText().toString());
        assertEquals("text plain", ((android.widget.TextView) plainRow.findViewById(R.id.afq)).getText().toString());
        // afs only has to be non-empty; its exact text is not pinned.
        assertFalse(((android.widget.TextView) plainRow.findViewById(R.id.afs)).getText().toString().isEmpty());
        filter(activity, 1);
        assertEquals(1, fragment.notes.size());
        assertEquals("reminder", titleAt(fragment, 0));
        filter(activity, 2);
        assertEquals(1, fragment.notes.size());
        assertEquals("todo", titleAt(fragment, 0));
        // A category row in the same sheet acts as a further filter, leaving only the note filed
        // under Work.
        categoryRow(activity, work).performClick();
        settle();
        assertEquals(1, fragment.notes.size());
        assertEquals("filed", titleAt(fragment, 0));

        // Going back to the "all" filter first makes the later miss come from the search alone,
        // not from a leftover filter.
        filter(activity, 0);
        activity.findViewById(R.id.aj7).performClick();
        ((EditText) activity.findViewById(R.id.a93)).setText("nowhere");
        settle();
        assertEquals(0, fragment.notes.size());
        // With no match the list is empty and the a98 empty-state view is shown in its place.
        assertTrue(activity.findViewById(R.id.a98).isShown());
    }

    @Test
    public void selectArchiveTrashRestoreAndDelete() throws Exception {
        addNote("x", 1000L);
        addNote("y", 2000L);
        HomeActivity activity = launchHome();
        NoteListFragment fragment = activity.noteListFragment;

        // A plain tap opens the editor with the tapped note as a parcelable extra, carrying its
        // stored noteId.
        row(fragment, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(((Note) open.getParcelableExtra("extra_note")).noteId);

        // A long press switches the adapter into select mode with the pressed row selected.
        row(fragment, 0).performLongClick();
        assertTrue(fragment.adapter.selectable);
        // In the all filter the select action archives the selection and leaves select mode; one
        // note stays listed and the archive filter then shows the other.
        activity.findViewById(R.id.h1_select_action).performClick();
        settle();
        assertFalse(fragment.adapter.selectable);
        assertEquals(1, fragment.notes.size());
        filter(activity, 3);
        assertEquals(1, fragment.notes.size());

        filter(activity, 0);
        row(fragment, 0).performLongClick();
        // Delete in the all filter moves the note to the trash, where the trash filter finds it.
        activity.findViewById(R.id.h1_select_delete).performClick();
        settle();
        filter(activity, 4);
        assertEquals(1, fragment.notes.size());
        row(fragment, 0).performLongClick();
        // In the trash the select action restores the note; it is then the only active note, since
        // the other is still archived.
        activity.findViewById(R.id.h1_select_action).performClick();
        settle();
        assertEquals(1, NoteQueryTasks.instance.getAllActiveNote().size());

        filter(activity, 3);
        row(fragment, 0).performLongClick();
        // Delete in the archive only trashes the note; deleting from the trash asks for
        // confirmation and removes it for good, leaving the restored note as the only stored one.
        activity.findViewById(R.id.h1_select_delete).performClick();
        settle();
        filter(activity, 4);
        row(fragment, 0).performLongClick();
        activity.findViewById(R.id.h1_select_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        settle();
        assertEquals(1, AppDefaults.noteDatabase.countNotes());

        // Back on home asks for confirmation before closing; after confirming, the activity is
        // finishing.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A note written under a category filter is listed there, and the sheet counts it. */
    @Test
    public void noteWrittenUnderCategoryFilterIsListedAndCounted() throws Exception {
        Category work = AppDefaults.noteDatabase.insertCategory(new Category(null, "Work", "-16776961", 0));
        HomeActivity activity = launchHome();
        categoryRow(activity, work).performClick();
        // With the Work filter on, the new-note bar starts an editor whose note ends up in that
        // category, as the listing and the count below show.
        activity.bottomBar.performClick();
        NoteDetailActivity editor = startNext(activity);
        editor.titleEdit.setText("Plan");
        // Leaving the editor with back saves the note; settle then lets home refresh its list.
        editor.onBackPressed();
        settle();
        assertEquals("Plan", titleAt(activity.noteListFragment, 0));
        // The count beside the Work row reflects the new note once the sheet is opened again.
        assertEquals("1", ((android.widget.TextView) categoryRow(activity, work).findViewById(R.id.h1_filter_count)).getText().toString());
    }

    /** The trash filter with notes shows the empty-trash button; its confirmation empties the trash. */
    @Test
    public void emptyTrashFromTheTrashFilter() throws Exception {
        // Trashed now, so only the empty-trash action can remove it, not auto-clean.
        trashedNote("old", System.currentTimeMillis());
        addNote("kept", 1000L);
        // a rated app shows the message as a toast
        PrefsHelper.putBoolean("note_home", "note_home_have_rate", true);
        HomeActivity activity = launchHome();
        filter(activity, 4);
        assertEquals(1, activity.noteListFragment.notes.size());
        // In the trash filter the add button is shown for emptying the trash; it hides once
        // nothing is left.
        assertTrue(activity.addButton.isShown());
        activity.addButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        settle();
        // Only the trashed note is gone; "kept" stays in the database.
        assertEquals(1, AppDefaults.noteDatabase.countNotes());
        assertEquals(0, activity.noteListFragment.notes.size());
        assertFalse(activity.addButton.isShown());
        assertEquals(activity.getString(R.string.a2y), ShadowToast.getTextOfLatestToast());
    }

    /** A paying user turns auto-clean on in settings; the next start deletes the notes trashed over 30 days ago. */
    @Test
    public void autoCleanDeletesOldTrashAtNextStart() throws Exception {
        // 31 days back falls past the 30-day limit, while 1 day back does not, so the two notes
        // sit on either side of it.
        Note old = trashedNote("old", System.currentTimeMillis() - 31 * 86_400_000L);
        Note recent = trashedNote("recent", System.currentTimeMillis() - 86_400_000L);
        r3.c_2.setTestPurchase("subs");
        HomeActivity home = launchHome();
        // The first launch runs before auto-clean is turned on, so the old note is still there.
        assertNotNull(AppDefaults.noteDatabase.getNote(old.noteId));
        openSettings(home).findViewById(R.id.a26).performClick();
        // The second launch is what runs the cleanup; the setting alone deletes nothing yet.
        launchHome();
        assertNull(AppDefaults.noteDatabase.getNote(old.noteId));
        assertNotNull(AppDefaults.noteDatabase.getNote(recent.noteId));
    }

    @Test
    public void categoriesAddFilterRenameDelete() throws Exception {
        HomeActivity activity = launchHome();
        activity.findViewById(R.id.afo).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.h1_filter_new_category).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        // Robolectric only records the started intent, so the category editor is built from that
        // intent and driven directly.
        EditCategoryActivity editor = Robolectric.buildActivity(EditCategoryActivity.class, add).setup().get();
        ((EditText) editor.findViewById(R.id.a4b)).setText("Travel");
        editor.findViewById(R.id.aip).performClick();
        // until polls until the editor has saved and finished, after which the new category can be
        // read.
        until(editor::isFinishing);
        Category travel = null;
        // The new category's id is not known, so it is found by name among all stored categories.
        for (Object category : AppDefaults.noteDatabase.getCategories()) {
            if ("Travel".equals(((Category) category).getName())) {
                travel = (Category) category;
            }
        }
        assertNotNull(travel);

        // the editor's result reloads the categories and shows the sheet again
        shadowOf(activity).receiveResult(add, android.app.Activity.RESULT_OK, null);
        settle();
        // A long press on a category row opens the same editor for that category, now in rename
        // mode.
        categoryRowIn(ShadowDialog.getLatestDialog(), travel).performLongClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        EditCategoryActivity renamer = Robolectric.buildActivity(EditCategoryActivity.class, edit).setup().get();
        ((EditText) renamer.findViewById(R.id.a4b)).setText("Trips");
        renamer.findViewById(R.id.aip).performClick();
        until(renamer::isFinishing);
        // The id is kept across the rename, so travel.id still finds the row, now named "Trips".
        assertEquals("Trips", AppDefaults.noteDatabase.getCategory(travel.id).getName());

        shadowOf(activity).receiveResult(edit, android.app.Activity.RESULT_OK, null);
        settle();
        categoryRowIn(ShadowDialog.getLatestDialog(), travel).performLongClick();
        EditCategoryActivity deleter = startNext(activity);
        // a7l deletes the category from its editor after the a5s confirmation; the lookup by id
        // then finds nothing.
        deleter.findViewById(R.id.a7l).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        until(deleter::isFinishing);
        assertNull(AppDefaults.noteDatabase.getCategory(travel.id));
    }
}
