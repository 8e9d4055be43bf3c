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

import task.NoteQueryTasks;

/**
 * J11-J15: the home screen's note list under its filters, paging, search, sort, select mode
 * (archive, trash, restore, delete for good) and the category editor reached from the filter sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNoteListTest extends AppTestBase {

    @Before
    public void emptyNotes() {
        AppDefaults.noteDatabase.getDatabase(true).delete("table_notes", null, null);
    }

    static void addNote(String title, long time) {
        Note note = new Note();
        note.setTitle(title);
        note.setContent("text " + title);
        note.localId = time;
        note.remoteId = time;
        AppDefaults.noteDatabase.saveNote(note, false);
    }

    static HomeActivity openHome() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("extra_from_splash", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static View row(NoteListFragment fragment, int index) {
        fragment.noteRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.noteRecycler.layout(0, 0, 1080, 1920);
        return fragment.noteRecycler.getChildAt(index).findViewById(R.id.aik);
    }

    /** Picks a row of the filter sheet: 0 all, 1 reminders, 2 to-do, 3 archive, 4 trash. */
    static void filter(HomeActivity activity, int row) throws Exception {
        activity.findViewById(R.id.afo).performClick();
        settle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.h1_filter_fixed)).getChildAt(row).performClick();
        settle();
    }

    @Test
    public void listPagesSearchAndSort() throws Exception {
        for (int i = 0; i < 60; i++) {
            addNote("n" + (char) ('a' + i % 26) + i, 1000L + i);
        }
        HomeActivity activity = openHome();
        NoteListFragment fragment = activity.noteListFragment;
        // 50 notes a page; the "load more" row fetches the rest
        assertEquals(60, fragment.notes.size());
        assertEquals(0, ((NoteItem) fragment.adapter.items.get(fragment.adapter.items.size() - 1)).type);

        activity.findViewById(R.id.aj7).performClick();
        ((EditText) activity.findViewById(R.id.a93)).setText("na0");
        settle();
        assertEquals(1, fragment.notes.size());
        activity.findViewById(R.id.a5_).performClick();
        settle();
        assertEquals(60, fragment.notes.size());

        activity.findViewById(R.id.ae4).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((RadioButton) sort.findViewById(R.id.a6d)).setChecked(true);
        sort.findViewById(R.id.a_4).performClick();
        settle();
        assertEquals(6, com.bumptech.glide.d_2.l(activity));
        assertEquals("na0", ((Note) fragment.notes.get(0)).getTitle());

        boolean wasGrid = fragment.noteRecycler.getLayoutManager() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager;
        boolean wasSpread = fragment.adapter.spread;
        activity.findViewById(R.id.a8c).performClick();
        settle();
        assertEquals(!wasSpread, fragment.adapter.spread);
        activity.findViewById(R.id.a8c).performClick();
        settle();
        assertEquals(60, fragment.adapter.items.size());
        assertEquals(!wasGrid, fragment.noteRecycler.getLayoutManager() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager);
    }

    static String titleAt(NoteListFragment fragment, int index) {
        return ((android.widget.TextView) row(fragment, index).findViewById(R.id.ag2)).getText().toString();
    }

    @Test
    public void eachFilterShowsJustItsNotesAndSearchMissShowsEmptyState() throws Exception {
        addNote("plain", 1000L);
        Note reminder = new Note();
        reminder.setTitle("reminder");
        reminder.serverIdText = String.valueOf(System.currentTimeMillis() + 3_600_000L);
        AppDefaults.noteDatabase.saveNote(reminder, false);
        Note todo = new Note();
        todo.setTitle("todo");
        todo.favorite = Boolean.TRUE;
        AppDefaults.noteDatabase.saveNote(todo, false);
        Category work = AppDefaults.noteDatabase.insertCategory(new Category(null, "Work", "-16776961", 0));
        Note filed = new Note();
        filed.setTitle("filed");
        filed.setCategory(work);
        AppDefaults.noteDatabase.saveNote(filed, false);

        HomeActivity activity = openHome();
        NoteListFragment fragment = activity.noteListFragment;
        assertEquals(4, fragment.notes.size());
        View plainRow = row(fragment, 3);
        assertEquals("plain", ((android.widget.TextView) plainRow.findViewById(R.id.ag2)).getText().toString());
        assertEquals("text plain", ((android.widget.TextView) plainRow.findViewById(R.id.afq)).getText().toString());
        assertFalse(((android.widget.TextView) plainRow.findViewById(R.id.afs)).getText().toString().isEmpty());
        filter(activity, 1);
        assertEquals(1, fragment.notes.size());
        assertEquals("reminder", titleAt(fragment, 0));
        filter(activity, 2);
        assertEquals(1, fragment.notes.size());
        assertEquals("todo", titleAt(fragment, 0));
        activity.findViewById(R.id.afo).performClick();
        settle();
        ViewGroup categories = ShadowDialog.getLatestDialog().findViewById(R.id.h1_filter_categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            Object tag = categories.getChildAt(i).getTag();
            if (tag instanceof Category && work.id.equals(((Category) tag).id)) {
                categories.getChildAt(i).performClick();
            }
        }
        settle();
        assertEquals(1, fragment.notes.size());
        assertEquals("filed", titleAt(fragment, 0));

        filter(activity, 0);
        activity.findViewById(R.id.aj7).performClick();
        ((EditText) activity.findViewById(R.id.a93)).setText("nowhere");
        settle();
        assertEquals(0, fragment.notes.size());
        assertTrue(activity.findViewById(R.id.a98).isShown());
    }

    @Test
    public void selectArchiveTrashRestoreAndDelete() throws Exception {
        addNote("x", 1000L);
        addNote("y", 2000L);
        HomeActivity activity = openHome();
        NoteListFragment fragment = activity.noteListFragment;

        row(fragment, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull(((Note) open.getParcelableExtra("extra_note")).noteId);

        row(fragment, 0).performLongClick();
        assertTrue(fragment.adapter.selectable);
        activity.findViewById(R.id.h1_select_action).performClick();
        settle();
        assertFalse(fragment.adapter.selectable);
        assertEquals(1, fragment.notes.size());
        filter(activity, 3);
        assertEquals(1, fragment.notes.size());

        filter(activity, 0);
        row(fragment, 0).performLongClick();
        activity.findViewById(R.id.h1_select_delete).performClick();
        settle();
        filter(activity, 4);
        assertEquals(1, fragment.notes.size());
        row(fragment, 0).performLongClick();
        activity.findViewById(R.id.h1_select_action).performClick();
        settle();
        assertEquals(1, NoteQueryTasks.instance.getAllActiveNote().size());

        filter(activity, 3);
        row(fragment, 0).performLongClick();
        activity.findViewById(R.id.h1_select_delete).performClick();
        settle();
        filter(activity, 4);
        row(fragment, 0).performLongClick();
        activity.findViewById(R.id.h1_select_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        settle();
        assertEquals(1, AppDefaults.noteDatabase.countNotes());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoriesAddFilterRenameDelete() throws Exception {
        HomeActivity activity = openHome();
        activity.findViewById(R.id.afo).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.h1_filter_new_category).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        EditCategoryActivity editor = Robolectric.buildActivity(EditCategoryActivity.class, add).setup().get();
        ((EditText) editor.findViewById(R.id.a4b)).setText("Travel");
        editor.findViewById(R.id.aip).performClick();
        for (int i = 0; i < 20 && !editor.isFinishing(); i++) {
            settle();
        }
        Category travel = null;
        for (Object category : AppDefaults.noteDatabase.getCategories()) {
            if ("Travel".equals(((Category) category).getName())) {
                travel = (Category) category;
            }
        }
        assertNotNull(travel);

        activity.cachedNotes = null;
        activity.findViewById(R.id.afo).performClick();
        settle();
        ViewGroup categories = ShadowDialog.getLatestDialog().findViewById(R.id.h1_filter_categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (categories.getChildAt(i).getTag() != null && travel.id.equals(((Category) categories.getChildAt(i).getTag()).id)) {
                categories.getChildAt(i).performLongClick();
            }
        }
        Intent edit = shadowOf(activity).getNextStartedActivity();
        EditCategoryActivity renamer = Robolectric.buildActivity(EditCategoryActivity.class, edit).setup().get();
        ((EditText) renamer.findViewById(R.id.a4b)).setText("Trips");
        renamer.findViewById(R.id.aip).performClick();
        for (int i = 0; i < 20 && !renamer.isFinishing(); i++) {
            settle();
        }
        assertEquals("Trips", AppDefaults.noteDatabase.getCategory(travel.id).getName());

        EditCategoryActivity deleter = Robolectric.buildActivity(EditCategoryActivity.class,
                new Intent().putExtra("extra_category", AppDefaults.noteDatabase.getCategory(travel.id))).setup().get();
        deleter.findViewById(R.id.a7l).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        for (int i = 0; i < 20 && !deleter.isFinishing(); i++) {
            settle();
        }
        assertNull(AppDefaults.noteDatabase.getCategory(travel.id));
    }
}
