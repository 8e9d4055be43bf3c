package com.dalmelin.notepad.home.notedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.attachment.Attachment;
import app.category.Category;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.gallery.GalleryActivity;
import com.dalmelin.notepad.home.draw.DrawActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;
import com.dalmelin.notepad.model.Note;

import db.AppDefaults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import reminder.ReminderReceiver;
import theme.FileUtils;

/** The note editor, started as the manifest declares it, with the note the list hands over. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditorTest {

    /** The app installs its bus once per process; each test starts a new app in the same JVM. */
    @After
    public void forgetBus() {
        eventbus.EventBus.defaultInstance = null;
    }

    private static NoteDetailActivity open(Long noteId) {
        Note passed = new Note();
        passed.noteId = noteId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteDetailActivity.class);
        intent.putExtra("extra_note", (Parcelable) passed);
        return Robolectric.buildActivity(NoteDetailActivity.class, intent).setup().get();
    }

    /** Leaves the editor and waits for its last save. */
    private static void leave(NoteDetailActivity activity) throws InterruptedException {
        activity.onBackAction();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
    }

    private static void waitForSave(NoteDetailActivity activity) throws InterruptedException {
        for (int i = 0; i < 100 && (activity.saveTask != null || activity.note.noteId == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static View clickableIn(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Uri imageFile(Context context) throws Exception {
        File file = FileUtils.createMediaFile(context, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
    }

    /** J02: a new note gets its title and text stored when the editor is left. */
    @Test
    public void newNoteIsSavedOnLeaving() throws Exception {
        NoteDetailActivity editor = open(null);
        editor.titleEdit.setText("Shopping");
        editor.editors().get(0).setText("Milk");
        leave(editor);
        Note stored = AppDefaults.noteDatabase.getNote(editor.note.noteId);
        assertEquals("Shopping", stored.getTitle());
        assertEquals("Milk", stored.getContent());
    }

    /** J03: an open note is edited, autosaved, undone and redone, and searched. */
    @Test
    public void editAutosaveUndoRedoAndFind() throws Exception {
        NoteDetailActivity first = open(null);
        first.titleEdit.setText("Plan");
        first.editors().get(0).setText("one two one");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitForSave(first);
        assertEquals("one two one", AppDefaults.noteDatabase.getNote(first.note.noteId).getContent());

        NoteDetailActivity editor = open(first.note.noteId);
        assertEquals("Plan", editor.titleEdit.getText().toString());
        UndoRedoEditText text = editor.editors().get(0);
        text.requestFocus();
        text.getText().append(" three");
        editor.undoButton.performClick();
        assertEquals("one two one", text.getText().toString());
        editor.redoButton.performClick();
        assertEquals("one two one three", text.getText().toString());

        editor.findViewById(R.id.nd_search).performClick();
        editor.searchEdit.setText("one");
        editor.findViewById(R.id.nd_search_go).performClick();
        assertEquals(0, editor.lastMatchIndex);
        editor.findViewById(R.id.nd_search_go).performClick();
        assertEquals(8, editor.lastMatchIndex);
        assertEquals(8, text.getSelectionStart());
        leave(editor);
        assertEquals("one two one three", AppDefaults.noteDatabase.getNote(first.note.noteId).getContent());
    }

    /** J04: a selection is made bold and larger; the note's default style is changed in its sheet. */
    @Test
    public void formatSelectionAndDefaultStyle() throws Exception {
        NoteDetailActivity editor = open(null);
        UndoRedoEditText text = editor.editors().get(0);
        text.setText("Hello world");
        text.requestFocus();
        text.setSelection(0, 5);
        assertEquals(View.VISIBLE, editor.selectionMenu.getVisibility());
        editor.findViewById(R.id.nd_sel_bold).performClick();
        editor.findViewById(R.id.nd_sel_size_up).performClick();
        assertEquals(1, text.getText().getSpans(0, 5, StyleSpan.class).length);
        assertEquals(18, text.getText().getSpans(0, 5, AbsoluteSizeSpan.class)[0].getSize());
        text.setSelection(5);
        assertEquals(View.GONE, editor.selectionMenu.getVisibility());

        editor.findViewById(R.id.nd_tool_style).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.a30).performClick();
        sheet.findViewById(R.id.a0x).performClick();
        assertTrue(editor.fontStyle.bold);
        assertEquals(18, editor.fontStyle.textSize);
        sheet.findViewById(R.id.a_4).performClick();
        leave(editor);
        assertEquals(editor.fontStyle.serialize(), AppDefaults.noteDatabase.getNote(editor.note.noteId).getSubtitle());
    }

    /** J05: the text becomes a checklist (after confirming) and back. */
    @Test
    public void checklistConversion() throws Exception {
        NoteDetailActivity editor = open(null);
        editor.editors().get(0).setText("eggs\nbread");
        editor.findViewById(R.id.nd_tool_checklist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(editor.note.getFavorite());
        assertEquals(2, editor.editors().size());
        assertEquals("[ ] eggs\n[ ] bread", editor.getNoteText().toString());
        leave(editor);
        Note stored = AppDefaults.noteDatabase.getNote(editor.note.noteId);
        assertTrue(stored.getFavorite());

        NoteDetailActivity again = open(stored.noteId);
        again.findViewById(R.id.nd_tool_checklist).performClick();
        assertFalse(again.note.getFavorite());
        assertEquals("eggs\nbread", again.getNoteText().toString());
    }

    /** J06: a colour picked in the colour sheet becomes the note's background. */
    @Test
    public void backgroundColour() throws Exception {
        NoteDetailActivity editor = open(null);
        editor.titleEdit.setText("Coloured");
        editor.findViewById(R.id.nd_tool_color).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View decor = sheet.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        ViewGroup palette = (ViewGroup) sheet.findViewById(R.id.a5n);
        clickableIn(palette.getChildAt(2)).performClick();
        assertFalse(editor.note.theme.isEmpty());
        leave(editor);
        assertEquals(editor.note.theme, AppDefaults.noteDatabase.getNote(editor.note.noteId).theme);
    }

    /** J07: an attached image shows in the grid, opens the gallery and is kept with the note. */
    @Test
    public void attachImageAndOpenGallery() throws Exception {
        NoteDetailActivity editor = open(null);
        editor.titleEdit.setText("Photos");
        editor.findViewById(R.id.nd_tool_attach).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ajs));
        editor.addAttachment(new Attachment(imageFile(editor), "image/jpeg"));
        CustomGridView grid = editor.attachmentGrid();
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.aa7).performClick();
        Intent gallery = shadowOf(editor).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals(1, screen.imageUris.size());

        cell.findViewById(R.id.aa7).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a7m).performClick();
        leave(editor);
        assertEquals(1, AppDefaults.noteDatabase.getNote(editor.note.noteId).items.size());
    }

    /** J08: a voice note is recorded with the microphone allowed and becomes an attachment. */
    @Test
    public void recordVoice() throws Exception {
        NoteDetailActivity editor = open(null);
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        editor.findViewById(R.id.nd_tool_voice).performClick();
        assertEquals(View.VISIBLE, editor.recordBar.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:03", editor.recordTimeText.getText().toString());
        editor.findViewById(R.id.nd_record_stop).performClick();
        assertEquals(View.GONE, editor.recordBar.getVisibility());
        assertEquals("audio/amr", ((Attachment) editor.note.items.get(0)).mimeType);
        assertEquals(3000L, ((Attachment) editor.note.items.get(0)).byteLength);
    }

    /** J09: the drawing screen opens from the attach sheet; strokes are drawn, undone and redone. */
    @Test
    public void drawPicture() {
        NoteDetailActivity editor = open(null);
        editor.findViewById(R.id.nd_tool_attach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a8r).performClick();
        Intent draw = shadowOf(editor).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        assertNotNull(draw.getParcelableExtra("extra_saved_uri"));
        DrawActivity screen = Robolectric.buildActivity(DrawActivity.class, draw).setup().get();
        screen.drawView.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        screen.drawView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.drawView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        screen.drawView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 120, 90, 0));
        assertEquals(1, screen.drawView.strokes.size());
        screen.findViewById(R.id.ap3).performClick();
        assertEquals(0, screen.drawView.strokes.size());
        screen.findViewById(R.id.ai0).performClick();
        assertEquals(1, screen.drawView.strokes.size());
        assertFalse(screen.drawView.isCanvasEmpty());
    }

    /** J10: a reminder is picked (day, time, daily repeat), stored, scheduled and, when due, shown. */
    @Test
    public void setReminderAndItFires() throws Exception {
        NoteDetailActivity editor = open(null);
        editor.titleEdit.setText("Call Bob");
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        editor.findViewById(R.id.nd_tool_reminder).performClick();
        android.app.DatePickerDialog datePicker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(editor.note.serverIdText);
        assertEquals(View.VISIBLE, editor.reminderView.getVisibility());
        Dialog repeat = ShadowDialog.getLatestDialog();
        ((RadioGroup) repeat.findViewById(R.id.ajw)).check(R.id.a9j);
        repeat.findViewById(R.id.a5s).performClick();
        assertEquals("every_day", editor.note.label);
        assertTrue(editor.reminderText.getText().toString().endsWith(editor.getString(R.string.ru)));
        leave(editor);

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        long when = Long.parseLong(editor.note.serverIdText);
        assertEquals(when, alarm.getTriggerAtMs());
        new ReminderReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        for (int i = 0; i < 100 && shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
        for (int i = 0; i < 100 && AppDefaults.noteDatabase.getNote(editor.note.noteId).serverIdText.equals(editor.note.serverIdText); i++) {
            Thread.sleep(50);
        }
        assertEquals(String.valueOf(when + 86400000L), AppDefaults.noteDatabase.getNote(editor.note.noteId).serverIdText);
    }

    /** J11: the category sheet lists the categories; picking one gives it to the note. */
    @Test
    public void giveCategory() throws Exception {
        AppDefaults.noteDatabase.insertCategory(new Category(null, "Travel", String.valueOf(0xFF2196F3), 0));
        NoteDetailActivity editor = open(null);
        editor.titleEdit.setText("Flights");
        editor.categoryText.performClick();
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.a45);
        View travel = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Travel".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.any)).getText())) {
                travel = rows.getChildAt(i);
            }
        }
        travel.performClick();
        assertEquals("Travel", editor.categoryText.getText().toString());
        leave(editor);
        assertEquals("Travel", AppDefaults.noteDatabase.getNote(editor.note.noteId).getCategory().getName());
    }

    /** J15: deleting from the editor removes the stored note and closes the screen. */
    @Test
    public void deleteFromEditor() throws Exception {
        NoteDetailActivity first = open(null);
        first.titleEdit.setText("Old");
        leave(first);
        NoteDetailActivity editor = open(first.note.noteId);
        editor.findViewById(R.id.nd_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(editor.isFinishing());
        for (int i = 0; i < 100 && AppDefaults.noteDatabase.getNote(first.note.noteId) != null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(null, AppDefaults.noteDatabase.getNote(first.note.noteId));
    }

    /** J17: sharing hands the title and text to the share sheet. */
    @Test
    public void shareNote() {
        NoteDetailActivity editor = open(null);
        editor.titleEdit.setText("Trip");
        editor.editors().get(0).setText("Passport");
        editor.findViewById(R.id.nd_share).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Trip\nPassport", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
