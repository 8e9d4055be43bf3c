/*
 * Tests CalendarActivity as home opens it. Notes are saved straight into the database, the
 * calendar is opened from home's button, and the test waits until its adapter exists before
 * reading its items. Month buttons, the year switch and the filter sheet are pressed, and the main
 * looper is idled so their updates land before the adapter items and the date title are checked.
 * The lists helper matches notes by noteId, so separately loaded Note objects still compare equal.
 */
package com.dalmelin.notepad.home.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;

import db.AppDefaults;

import java.util.Calendar;

import listitem.NoteItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The calendar lists the notes of the selected day and moves between months. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends AppTestBase {

    /**
     * Saves with true as the second saveNote argument, unlike HomeNoteListTest's helper; the note
     * gets the current time, so it falls on today.
     */
    private static Note saveNote(String title, boolean trashed) {
        Note note = new Note();
        note.setTitle(title);
        note.setContent(title + " text");
        // synced holds the trashed flag (note_trashed), see NoteDatabase.
        note.synced = trashed;
        AppDefaults.noteDatabase.saveNote(note, true);
        return note;
    }

    /** Home's calendar button. */
    private static CalendarActivity openCalendar() {
        HomeActivity home = launchHome();
        home.findViewById(R.id.a3p).performClick();
        CalendarActivity activity = startNext(home);
        // The adapter is assigned later than the activity's creation, so reading items before this
        // would see null.
        until(() -> activity.adapter != null);
        return activity;
    }

    private static boolean lists(CalendarActivity activity, Note note) {
        // Entries whose note is null are not notes and are skipped; all other entries are compared
        // by noteId.
        for (Object item : activity.adapter.items) {
            NoteItem noteItem = (NoteItem) item;
            if (noteItem.note != null && note.noteId.equals(noteItem.note.noteId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsTodaysNotesAndMovesBetweenMonths() throws Exception {
        Note note = saveNote("Calendar note", false);
        CalendarActivity activity = openCalendar();
        assertTrue(lists(activity, note));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        Calendar today = Calendar.getInstance();
        // The title is year, dash and two-digit month; Calendar months count from 0, hence the +
        // 1, so the third month shows "-03".
        String month = String.format("%d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        assertEquals(month, activity.dateText.getText().toString());

        // afd moves to another month, whose title differs and which does not list today's note;
        // ao_ then moves back.
        activity.findViewById(R.id.afd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(month, activity.dateText.getText().toString());
        assertFalse(lists(activity, note));

        activity.findViewById(R.id.ao_).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(month, activity.dateText.getText().toString());
        assertTrue(lists(activity, note));

        // ajv switches the title to the year alone; the back press that follows is expected to
        // undo that switch rather than close the calendar.
        activity.findViewById(R.id.ajv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.calendarView.d());
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), activity.dateText.getText().toString());
        activity.onBackPressed();
        assertFalse(activity.calendarView.d());

        activity.findViewById(R.id.a10).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), add.getComponent().getClassName());
        // The add button passes the calendar's selected day to the editor, so the new note is
        // dated on that day, not today.
        assertTrue(add.getBooleanExtra("EXTRA_ADD_FROM_CALENDAR", false));
        assertTrue(add.getLongExtra("EXTRA_ADDED_DATE", 0L) > 0L);
    }

    /** From home, a note added on a picked day is listed under it; renamed, it shows renamed on return. */
    @Test
    public void noteAddedOnPickedDayAndRenamedShowsOnReturn() throws Exception {
        CalendarActivity calendar = openCalendar();
        // The note is added on a day in the month afd moves to, which has no other notes, so the
        // new note is the only item.
        calendar.findViewById(R.id.afd).performClick();
        calendar.findViewById(R.id.a10).performClick();
        NoteDetailActivity editor = startNext(calendar);
        editor.titleEdit.setText("Trip");
        editor.onBackPressed();
        settle();
        assertEquals(1, calendar.adapter.items.size());
        assertEquals("Trip", ((NoteItem) calendar.adapter.items.get(0)).note.getTitle());

        // The recycler is laid out by hand so it has a child row to tap.
        calendar.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        calendar.recyclerView.layout(0, 0, 1080, 1920);
        calendar.recyclerView.getChildAt(0).findViewById(R.id.aik).performClick();
        NoteDetailActivity renamer = startNext(calendar);
        renamer.titleEdit.setText("Trip to Rome");
        renamer.onBackPressed();
        settle();
        // Returning from the editor reloads the calendar's items, so the renamed title shows
        // without reopening the calendar.
        assertEquals("Trip to Rome", ((NoteItem) calendar.adapter.items.get(0)).note.getTitle());
    }

    @Test
    public void trashedNotesShowOnlyWhenTheFilterAllowsThem() throws Exception {
        Note trashed = saveNote("Trashed note", true);
        CalendarActivity activity = openCalendar();
        // By default trashed notes are left out even though this one falls on today.
        assertFalse(lists(activity, trashed));

        activity.findViewById(R.id.ae4).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        CheckBox showTrash = sheet.findViewById(R.id.akg);
        assertFalse(showTrash.isChecked());
        // Ticking the box refreshes the list at once, and the choice is saved in the file_calendar
        // preferences under show_trash.
        showTrash.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lists(activity, trashed));
        assertTrue(activity.getSharedPreferences("file_calendar", 0).getBoolean("show_trash", false));
    }
}
