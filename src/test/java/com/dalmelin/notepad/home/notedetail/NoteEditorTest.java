/*
 * Exercises NoteDetailActivity as home starts it, both as a new note from the bottom bar and as an
 * existing note from its row. newNote keeps the launched home in a field, and reopen uses it to
 * run home through the system's stop, restart, start and resume calls, wait for its reloaded list
 * and open the first row again; that is how each test checks what was stored. leave presses the
 * editor's back button and waits until it finishes, so saves are done before reopen. Dialogs are
 * reached through ShadowDialog, started screens through startNext, and background work through
 * until and ShadowLooper.
 */
package com.dalmelin.notepad.home.notedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.attachment.Attachment;
import app.category.Category;
import app.notes.color.ColorPalette;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.gallery.GalleryActivity;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.draw.DrawActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;
import com.skydoves.colorpickerview.ColorPickerView;

import db.AppDefaults;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import reminder.ReminderReceiver;
import theme.FileUtils;

/** The note editor as home starts it, from its "New note" bar or a note's row. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditorTest extends AppTestBase {
    /**
     * Set by newNote and read by reopen, so each test must call newNote before reopen.
     */
    private HomeActivity home;

    /** From the launcher to home, then its "New note" bar opens the editor. */
    private NoteDetailActivity newNote() {
        home = launchHome();
        home.bottomBar.performClick();
        return startNext(home);
    }

    /** The editor's back button; it closes once its last save is done. */
    private static void leave(NoteDetailActivity editor) {
        editor.findViewById(R.id.nd_back).performClick();
        // The editor finishes only after its last save, so once this returns the stored note is up
        // to date.
        until(editor::isFinishing);
    }

    /**
     * Home comes to the front again as the system brings it back after the editor (stopped, then
     * started, reloading its list); its first row, the note just left, opens the editor again.
     */
    private NoteDetailActivity reopen() {
        // Instrumentation is used only to call home's lifecycle methods in the order the system
        // would when it comes back after another activity.
        Instrumentation system = new Instrumentation();
        system.callActivityOnStop(home);
        system.callActivityOnRestart(home);
        system.callActivityOnStart(home);
        system.callActivityOnResume(home);
        // The list reloads in the background, so rows are awaited; layout is called on each poll
        // because a recycler has no child rows until laid out.
        until(() -> layout(home.noteListFragment.noteRecycler).getChildCount() > 0);
        home.noteListFragment.noteRecycler.getChildAt(0).findViewById(R.id.aik).performClick();
        return startNext(home);
    }

    private static <T extends View> T layout(T view) {
        // The height is AT_MOST 1920, so the view takes its content's height up to that limit and
        // is laid out to exactly that height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** Taps the colour swatch at index in a list of R.layout.ic cells. */
    private static void tapSwatch(View list, int index) {
        ((ViewGroup) layout(list)).getChildAt(index).findViewById(R.id.a5e).performClick();
    }

    /** Waits, as the user does, past the autosave delay, then for the save it started. */
    private static void autosave(NoteDetailActivity editor) {
        // Two seconds pass on the main looper to reach the autosave delay; the started save then
        // clears saveTask when done.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        until(() -> editor.saveTask == null);
    }

    private static Uri imageFile(Context context) throws Exception {
        // An 8 by 8 JPEG is written into a fresh media file so the editor can read a real image.
        File file = FileUtils.createMediaFile(context, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The authority must match the app's FileProvider declaration, package name plus
        // ".file_provider", or getUriForFile fails.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
    }

    /** A new note is stored on leaving, reopened from its row, autosaved after an edit, searched. */
    @Test
    public void createReopenAutosaveAndFind() {
        NoteDetailActivity editor = newNote();
        editor.titleEdit.setText("Plan");
        // editors() returns the note's text fields; for plain text the first one holds all of it.
        editor.editors().get(0).setText("one two one");
        leave(editor);
        NoteDetailActivity again = reopen();
        assertEquals("Plan", again.titleEdit.getText().toString());
        UndoRedoEditText text = again.editors().get(0);
        text.getText().append(" three");
        autosave(again);
        // The appended text reaches the database through autosave alone, without leaving the
        // editor.
        assertEquals("one two one three", AppDefaults.noteDatabase.getNote(again.note.noteId).getContent());

        again.findViewById(R.id.nd_search).performClick();
        again.searchEdit.setText("one");
        again.findViewById(R.id.nd_search_go).performClick();
        // The first search jumps to the match at index 0.
        assertEquals(0, again.lastMatchIndex);
        again.findViewById(R.id.nd_search_go).performClick();
        // The second press moves to the next match: in "one two one three", "one " and "two " take
        // indexes 0 to 7, so the second "one" starts at 8.
        assertEquals(8, text.getSelectionStart());
    }

    /** Typed text, forward deletes at one place and an IME's composing text undo and redo whole. */
    @Test
    public void undoRedoForwardDeletesAndComposing() {
        NoteDetailActivity editor = newNote();
        UndoRedoEditText text = editor.editors().get(0);
        text.requestFocus();
        InputConnection ime = text.onCreateInputConnection(new EditorInfo());
        // Text goes through an InputConnection as a keyboard would send it, so it enters the undo
        // history the way typing does.
        ime.commitText("one two one", 1);
        text.setSelection(4);
        // Both forward deletes at index 4 remove "t" then "w"; since they happen at one place, a
        // single undo brings back both.
        ime.deleteSurroundingText(0, 1);
        ime.deleteSurroundingText(0, 1);
        assertEquals("one o one", text.getText().toString());
        editor.undoButton.performClick();
        assertEquals("one two one", text.getText().toString());
        editor.redoButton.performClick();
        assertEquals("one o one", text.getText().toString());
        editor.undoButton.performClick();
        editor.undoButton.performClick();
        // A second undo removes the committed text as one step, leaving the field empty.
        assertEquals("", text.getText().toString());
        editor.redoButton.performClick();
        assertEquals("one two one", text.getText().toString());

        text.setSelection(text.length());
        // Composing replaces itself on each call, so the field ends as "one two one t".
        for (String composing : new String[]{" t", " tw", " two", " tw", " t"}) {
            ime.setComposingText(composing, 1);
        }
        ime.finishComposingText();
        // The first undo yields "one two one two" and the second removes the composed run
        // altogether; redo moves in the same steps.
        editor.undoButton.performClick();
        assertEquals("one two one two", text.getText().toString());
        editor.undoButton.performClick();
        assertEquals("one two one", text.getText().toString());
        editor.redoButton.performClick();
        assertEquals("one two one two", text.getText().toString());
    }

    /**
     * A word made bold, italic, underlined, larger and coloured in the selection menu is so
     * after reopening; Bold on it then removes the bold, still gone after reopening again.
     */
    @Test
    public void selectionStylesKeptAfterReopening() {
        NoteDetailActivity editor = newNote();
        UndoRedoEditText text = editor.editors().get(0);
        text.setText("Hello world");
        text.requestFocus();
        text.setSelection(0, 5);
        // Each button applies to the current selection "Hello"; the text colour button opens the
        // swatch list used next.
        for (int id : new int[]{R.id.nd_sel_bold, R.id.nd_sel_italic, R.id.nd_sel_underline, R.id.nd_sel_size_up, R.id.nd_sel_text_color}) {
            editor.findViewById(id).performClick();
        }
        // Swatch 0 gives the text colour and swatch 1 the background colour checked after
        // reopening.
        tapSwatch(editor.findViewById(R.id.nd_sel_text_colors), 0);
        editor.findViewById(R.id.nd_sel_bg_color).performClick();
        tapSwatch(editor.findViewById(R.id.nd_sel_bg_colors), 1);
        leave(editor);

        NoteDetailActivity again = reopen();
        Editable styled = again.editors().get(0).getText();
        // Bold and italic are stored as two separate StyleSpans over "Hello".
        assertEquals(2, styled.getSpans(0, 5, StyleSpan.class).length);
        assertEquals(1, styled.getSpans(0, 5, UnderlineSpan.class).length);
        // After one size-up the selection has a size span of 18, which is kept through save and
        // reload.
        assertEquals(18, styled.getSpans(0, 5, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(0xFFF44336, styled.getSpans(0, 5, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(0xFFE91E63, styled.getSpans(0, 5, BackgroundColorSpan.class)[0].getBackgroundColor());
        // "world", at 6 to 11, was never selected and carries no style.
        assertEquals(0, styled.getSpans(6, 11, StyleSpan.class).length);

        autosave(again);
        again.editors().get(0).requestFocus();
        again.editors().get(0).setSelection(0, 5);
        // With "Hello" selected again the bold button shows as selected, reflecting the bold span
        // under the selection.
        assertTrue(again.findViewById(R.id.nd_sel_bold).isSelected());
        again.findViewById(R.id.nd_sel_bold).performClick();
        // Bold on bold text removes only the bold span, leaving the italic one; reopening shows it
        // was saved that way.
        assertEquals(1, styled.getSpans(0, 5, StyleSpan.class).length);
        assertEquals(Typeface.ITALIC, styled.getSpans(0, 5, StyleSpan.class)[0].getStyle());
        leave(again);
        Editable restyled = reopen().editors().get(0).getText();
        assertEquals(1, restyled.getSpans(0, 5, StyleSpan.class).length);
        assertEquals(Typeface.ITALIC, restyled.getSpans(0, 5, StyleSpan.class)[0].getStyle());
    }

    /** The note's default style, set in its sheet, styles what is typed and is kept with the note. */
    @Test
    public void defaultStyleSheet() {
        NoteDetailActivity editor = newNote();
        editor.findViewById(R.id.nd_tool_style).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // a30 and a0x are options in the style sheet, and a_4 applies them; bold is asserted at
        // once, and the size span of 18 on typed text after reopening.
        sheet.findViewById(R.id.a30).performClick();
        sheet.findViewById(R.id.a0x).performClick();
        sheet.findViewById(R.id.a_4).performClick();
        assertTrue(editor.fontStyle.bold);
        // The text is typed after the style is set, so the default style, not a selection, is what
        // styles it.
        editor.editors().get(0).getText().append("Hi");
        leave(editor);
        NoteDetailActivity again = reopen();
        assertTrue(again.fontStyle.bold);
        assertEquals(18, again.editors().get(0).getText().getSpans(0, 2, AbsoluteSizeSpan.class)[0].getSize());
    }

    /** The text becomes a checklist (after confirming) and back; an item's bold is kept. */
    @Test
    public void checklistConversion() {
        NoteDetailActivity editor = newNote();
        editor.editors().get(0).setText("eggs\nbread");
        editor.findViewById(R.id.nd_tool_checklist).performClick();
        // Converting to a checklist asks for confirmation; each line becomes an item prefixed "[ ]
        // ".
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertEquals("[ ] eggs\n[ ] bread", editor.getNoteText().toString());
        // Each checklist item gets its own editor, so index 1 is "bread".
        UndoRedoEditText bread = editor.editors().get(1);
        bread.requestFocus();
        bread.setSelection(0, 5);
        editor.findViewById(R.id.nd_sel_bold).performClick();
        leave(editor);

        NoteDetailActivity again = reopen();
        // A checklist note is flagged through favorite, the same flag home's to-do filter reads.
        assertTrue(again.note.getFavorite());
        assertEquals(0, again.editors().get(0).getText().getSpans(0, 4, StyleSpan.class).length);
        assertEquals(1, again.editors().get(1).getText().getSpans(0, 5, StyleSpan.class).length);
        // Converting back needs no confirmation and drops the "[ ] " prefixes.
        again.findViewById(R.id.nd_tool_checklist).performClick();
        assertEquals("eggs\nbread", again.getNoteText().toString());
    }

    /**
     * A palette colour, then one from the custom picker, becomes the note's background; the
     * custom one is kept, and clearing it shows the theme's colour at once.
     */
    @Test
    public void backgroundColour() {
        NoteDetailActivity editor = newNote();
        editor.titleEdit.setText("Coloured");
        editor.findViewById(R.id.nd_tool_color).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapSwatch(sheet.findViewById(R.id.a5n), 2);
        // A palette swatch stores ColorPalette.COLORS at the same index as the note's theme.
        assertEquals(ColorPalette.COLORS[2], editor.note.theme);
        // Index 11 is the custom cell: here it shows the picker, and on a note that already has a
        // custom colour it clears it, as the end of the test shows.
        tapSwatch(sheet.findViewById(R.id.a5n), 11);
        ColorPickerView picker = layout((ColorPickerView) sheet.findViewById(R.id.a5l));
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP inside the laid-out picker selects the colour under that point, which
        // becomes the note's background.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 360, 10, 0));
        int picked = picker.getColor();
        assertEquals(picked, editor.themeConfig.getConfigBackgroundColor());
        leave(editor);

        NoteDetailActivity again = reopen();
        assertEquals(picked, again.themeConfig.getConfigBackgroundColor());
        again.findViewById(R.id.nd_tool_color).performClick();
        tapSwatch(ShadowDialog.getLatestDialog().findViewById(R.id.a5n), 11);
        // Once cleared, the background goes back to the theme colour R.color.uu without leaving
        // the editor.
        assertEquals(again.getColor(R.color.uu), again.themeConfig.getConfigBackgroundColor());
    }

    /**
     * The gallery video row asks the picker for videos; images picked in the gallery picker
     * are attached and open the gallery; the one set as default from the long-press menu is still
     * first after reopening.
     */
    @Test
    public void attachImagesGalleryAndSetDefault() throws Exception {
        NoteDetailActivity editor = newNote();
        editor.titleEdit.setText("Photos");
        editor.findViewById(R.id.nd_tool_attach).performClick();
        // ajt asks the system picker for videos; ajs below opens the image gallery picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.ajt).performClick();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, shadowOf(editor).getNextStartedActivity().getData());
        editor.findViewById(R.id.nd_tool_attach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ajs).performClick();
        Intent picked = new Intent();
        // Two URIs arrive as ClipData, the way a multi-select picker returns them; the ClipData
        // label is left empty.
        picked.setClipData(ClipData.newRawUri("", imageFile(editor)));
        picked.getClipData().addItem(new ClipData.Item(imageFile(editor)));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // The picked images are attached in the background, so the test waits until both are on
        // the note.
        until(() -> editor.note.items.size() == 2);
        CustomGridView grid = editor.attachmentGrid();
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping an image thumbnail opens the gallery with all of the note's images, not just the
        // one tapped.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.aa7).performClick();
        GalleryActivity gallery = startNext(editor);
        assertEquals(2, gallery.imageUris.size());

        String second = ((Attachment) editor.note.items.get(1)).uriPath;
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.aa7).performLongClick();
        // ak5 in the long-press menu makes the second image the default, which puts it first after
        // saving and reopening.
        ShadowDialog.getLatestDialog().findViewById(R.id.ak5).performClick();
        leave(editor);
        NoteDetailActivity again = reopen();
        assertEquals(second, again.attachmentGrid().adapter.getItem(0).uriPath);
    }

    /** A voice note is recorded with the microphone allowed and becomes an attachment. */
    @Test
    public void recordVoice() {
        NoteDetailActivity editor = newNote();
        // The permission is granted first; recording starts right away only because the microphone
        // is already allowed.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        editor.findViewById(R.id.nd_tool_voice).performClick();
        assertEquals(View.VISIBLE, editor.recordBar.getVisibility());
        // Three idled seconds show as "00:03" on the record bar's timer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:03", editor.recordTimeText.getText().toString());
        editor.findViewById(R.id.nd_record_stop).performClick();
        assertEquals(View.GONE, editor.recordBar.getVisibility());
        assertEquals("audio/amr", ((Attachment) editor.note.items.get(0)).mimeType);
        // byteLength is asserted as 3000, matching the three seconds idled counted in
        // milliseconds.
        assertEquals(3000L, ((Attachment) editor.note.items.get(0)).byteLength);
    }

    /** The drawing screen opens from the attach sheet; strokes are drawn, undone and redone. */
    @Test
    public void drawPicture() {
        NoteDetailActivity editor = newNote();
        editor.findViewById(R.id.nd_tool_attach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a8r).performClick();
        DrawActivity screen = startNext(editor);
        // The editor passes the drawing screen the URI to save to as extra_saved_uri.
        assertNotNull(screen.getIntent().getParcelableExtra("extra_saved_uri"));
        // The view is laid out at 400 by 400 so the touch points fall inside it.
        screen.drawView.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        // Down, move and up together make one stroke; ap3 then undoes it and ai0 redoes it.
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

    /**
     * A reminder is picked (day, time, daily repeat), stored, scheduled and, when due, shown
     * small when collapsed and large when expanded;
     * removed in the editor later, its alarm is gone.
     */
    @Test
    public void setReminderAndItFires() throws Exception {
        NoteDetailActivity editor = newNote();
        editor.titleEdit.setText("Call Bob");
        // Tomorrow is taken in UTC so the picked day is always ahead of now, whatever the clock's
        // time.
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        editor.findViewById(R.id.nd_tool_reminder).performClick();
        android.app.DatePickerDialog datePicker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time dialog once the looper runs; its positive button then
        // sets the reminder and opens the repeat dialog.
        datePicker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, editor.reminderView.getVisibility());
        Dialog repeat = ShadowDialog.getLatestDialog();
        ((RadioGroup) repeat.findViewById(R.id.ajw)).check(R.id.a9j);
        repeat.findViewById(R.id.a5s).performClick();
        assertTrue(editor.reminderText.getText().toString().endsWith(editor.getString(R.string.ru)));
        leave(editor);

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // serverIdText holds the reminder time in milliseconds, which must equal the alarm's
        // trigger time.
        long when = Long.parseLong(editor.note.serverIdText);
        assertEquals(when, alarm.getTriggerAtMs());
        // The alarm is not fired by Robolectric, so its saved intent is handed to ReminderReceiver
        // directly.
        new ReminderReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        // A daily reminder moves forward by 86,400,000 ms, one day, once it fires.
        until(() -> String.valueOf(when + 86400000L).equals(AppDefaults.noteDatabase.getNote(editor.note.noteId).serverIdText));
        until(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size() == 1);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // k9 is the collapsed layout and gt the expanded one.
        assertEquals(R.layout.k9, shown.contentView.getLayoutId());
        assertEquals(R.layout.gt, shown.bigContentView.getLayoutId());

        NoteDetailActivity again = reopen();
        again.reminderView.performClick();
        // Removing the reminder in the editor cancels its alarm once the editor is left.
        ShadowDialog.getLatestDialog().findViewById(R.id.nd_reminder_remove).performClick();
        leave(again);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    /** The category sheet lists the categories; picking one gives it to the note. */
    @Test
    public void giveCategory() {
        AppDefaults.noteDatabase.insertCategory(new Category(null, "Travel", String.valueOf(0xFF2196F3), 0));
        NoteDetailActivity editor = newNote();
        editor.titleEdit.setText("Flights");
        editor.categoryText.performClick();
        // The category sheet is filled in the background, so the test waits until its a45 list
        // exists.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.a45) != null);
        ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.a45);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by displayed name, since row order is not fixed.
            if ("Travel".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.any)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        assertEquals("Travel", editor.categoryText.getText().toString());
        leave(editor);
        // The category is checked in the stored note too, not only in the editor's label.
        assertEquals("Travel", AppDefaults.noteDatabase.getNote(editor.note.noteId).getCategory().getName());
    }

    /** Deleting a note from its editor removes the stored note and closes the screen. */
    @Test
    public void deleteFromEditor() {
        NoteDetailActivity editor = newNote();
        editor.titleEdit.setText("Old");
        leave(editor);
        NoteDetailActivity again = reopen();
        again.findViewById(R.id.nd_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        // Confirming the delete closes the editor at once, while the stored note is removed in the
        // background, hence the wait.
        assertTrue(again.isFinishing());
        until(() -> AppDefaults.noteDatabase.getNote(editor.note.noteId) == null);
    }

    /** Sharing hands the title and text to the share sheet. */
    @Test
    public void shareNote() {
        NoteDetailActivity editor = newNote();
        editor.titleEdit.setText("Trip");
        editor.editors().get(0).setText("Passport");
        editor.findViewById(R.id.nd_share).performClick();
        // The started activity is a chooser that wraps the real ACTION_SEND intent under
        // EXTRA_INTENT.
        Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title and the body joined by a newline.
        assertEquals("Trip\nPassport", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
