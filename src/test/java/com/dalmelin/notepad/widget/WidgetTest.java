/*
 * Exercises the home-screen widgets through Robolectric's ShadowAppWidgetManager. It covers the
 * list widget's image, rows and add button, the toolbar widget's checklist jump, and the sticker
 * widget's configure flow from writing a note to showing later edits. It also covers the category
 * and archive filter behind ConfigTasks.getNoteList and the add-widget screen with pinning
 * unavailable and supported. Notes are written straight to AppDefaults.noteDatabase. Each widget
 * click is followed by reading the next started activity and building that screen by hand, so the
 * test drives each hop from widget to entry screen, splash, home and editor itself.
 */
package com.dalmelin.notepad.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

import app.category.Category;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.WidgetNoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.widget.widget2x2.WidgetStickers;
import com.dalmelin.notepad.widget.widgettoolbar.WidgetToolBar;

import db.AppDefaults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

import prefs.PrefsHelper;

import widgets.ConfigTasks;

/** Home-screen widgets (note list, toolbar, sticker) and the add-widget screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends AppTestBase {

    private static Note saveNote(String title, Category category, boolean archived) {
        Note note = new Note();
        note.setTitle(title);
        note.setContent(title + " text");
        note.setCategory(category);
        // trashed holds the archived flag (note_archived), see NoteDatabase.
        note.trashed = archived;
        // contains later matches by noteId, so the saved note must carry the id that getNoteList
        // reports for it.
        AppDefaults.noteDatabase.saveNote(note, true);
        return note;
    }

    private static boolean contains(java.util.List<Note> notes, Note note) {
        for (Note n : notes) {
            // Matching by noteId does not depend on getNoteList handing back the same objects that
            // were saved.
            if (n.noteId.equals(note.noteId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listAndToolbarWidgetsShowNotesAndOpenTheApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Note note = saveNote("Widget note", null, false);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        int list = widgets.createWidget(NoteWidget.class, R.layout.note_widget);
        // Lets the widget's update work finish before its view is read.
        settle();
        View listView = widgets.getViewFor(list);
        // ao0 must have received an image from the update.
        assertNotNull(((ImageView) listView.findViewById(R.id.ao0)).getDrawable());
        Note shown = null;
        // The widget's rows come from getNoteList; the saved note is picked out of it by id,
        // keeping the last match.
        for (Note n : ConfigTasks.getNoteList()) {
            if (n.noteId.equals(note.noteId)) {
                shown = n;
            }
        }
        assertNotNull(shown);
        // buildNoteItem returns RemoteViews, and applying them under a FrameLayout parent inflates
        // a real row to read the title from.
        View row = ConfigTasks.buildNoteItem(app, shown).apply(app, new FrameLayout(app));
        assertEquals("Widget note", ((TextView) row.findViewById(R.id.widget_item_title)).getText().toString());
        // aqc's click starts the entry screen tagged INTENT_EXTRA_WIDGET_ADD_CLICK as the jump
        // source.
        listView.findViewById(R.id.aqc).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExternalEnterAppActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("INTENT_EXTRA_WIDGET_ADD_CLICK", add.getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE"));
        // The entry screen hands the jump on to the splash screen and closes.
        ExternalEnterAppActivity entry = Robolectric.buildActivity(ExternalEnterAppActivity.class, add).setup().get();
        // The entry screen's shadow reports what it started while it was being set up.
        Intent splash = shadowOf(entry).getNextStartedActivity();
        assertEquals(com.dalmelin.notepad.SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("INTENT_EXTRA_WIDGET_ADD_CLICK", splash.getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE"));
        assertTrue(entry.isFinishing());

        int toolbar = widgets.createWidget(WidgetToolBar.class, R.layout.widget_toolbar_layout);
        settle();
        // a4v on the toolbar widget starts a screen tagged INTENT_EXTRA_WIDGET_CHECKLIST_CLICK.
        widgets.getViewFor(toolbar).findViewById(R.id.a4v).performClick();
        Intent checklist = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("INTENT_EXTRA_WIDGET_CHECKLIST_CLICK", checklist.getStringExtra("EXTRA_KEY_JUMP_FROM_WHERE"));
    }

    /** Types into the editor's title and text, leaves by its back button and waits for the save. */
    private static void writeAndLeave(NoteDetailActivity editor, String title, String text) throws Exception {
        ((EditText) editor.findViewById(R.id.nd_title)).setText(title);
        // Only the first of the editor's text editors receives the text.
        editor.editors().get(0).setText(text);
        editor.findViewById(R.id.nd_back).performClick();
        // Waiting for isFinishing and then settling lets the save reach the database and any
        // widget update run before the caller reads the widget.
        until(editor::isFinishing);
        settle();
    }

    @Test
    public void stickerFromTheWidgetPickerShowsTheNoteWrittenForItOpensItAndFollowsItsEdits() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        launchHome();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The id created here is the one the configure intent carries and the result must echo
        // back.
        int sticker = widgets.createWidget(WidgetStickers.class, R.layout.widget_stickers_layout);
        // The launcher starts the configure screen that the provider's xml names for the new widget.
        XmlResourceParser xml = app.getResources().getXml(R.xml.widget_sticker);
        // Skips ahead to the first start tag, the provider's root element, whose android:configure
        // attribute names the configure screen's class.
        while (xml.getEventType() != XmlPullParser.START_TAG) {
            xml.next();
        }
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(app, xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, sticker);
        // visible() attaches the screen to a window so its fields and back button respond.
        WidgetNoteDetailActivity configureScreen = Robolectric.buildActivity(WidgetNoteDetailActivity.class, configure).setup().visible().get();
        writeAndLeave(configureScreen, "Sticker note", "Buy stamps");
        // RESULT_OK together with the same widget id is the configure result the launcher expects;
        // a missing id would read -1 and fail.
        assertEquals(Activity.RESULT_OK, shadowOf(configureScreen).getResultCode());
        assertEquals(sticker, shadowOf(configureScreen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The sticker now shows the note written on the configure screen.
        View stickerView = widgets.getViewFor(sticker);
        assertEquals("Sticker note", ((TextView) stickerView.findViewById(R.id.sticker_title)).getText().toString());
        assertEquals("Buy stamps", ((TextView) stickerView.findViewById(R.id.sticker_content)).getText().toString());

        // A tap opens the note through the app's entry screen, splash and home.
        stickerView.findViewById(R.id.sticker_root).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExternalEnterAppActivity entry = Robolectric.buildActivity(ExternalEnterAppActivity.class, open).setup().get();
        com.dalmelin.notepad.SplashActivity splash = startNext(entry);
        // Ten seconds of main-looper time cover the splash screen's wait before it moves on.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        // Splash starts home and home starts the editor for the sticker's note, so two hops lead
        // to it.
        NoteDetailActivity editor = startNext(startNext(splash));
        assertEquals("Sticker note", editor.titleEdit.getText().toString());

        writeAndLeave(editor, "Sticker note", "Buy stamps and envelopes");
        // The view is fetched again because the edit makes the widget draw new content.
        stickerView = widgets.getViewFor(sticker);
        assertEquals("Buy stamps and envelopes", ((TextView) stickerView.findViewById(R.id.sticker_content)).getText().toString());
    }

    @Test
    public void listWidgetKeepsToTheChosenCategoriesAndSkipsArchivedNotes() {
        // insertCategory returns the category with its id, which the filter preference below uses.
        Category work = AppDefaults.noteDatabase.insertCategory(new Category(null, "Work", "-65536", 0));
        Note inWork = saveNote("Work note", work, false);
        Note loose = saveNote("Loose note", null, false);
        Note archived = saveNote("Archived note", null, true);

        // With -1 as the widget category, notes of any category and none are listed, while
        // archived notes stay out.
        PrefsHelper.putString("note_settings_preferences", "settings_widget_category", "-1");
        assertTrue(contains(ConfigTasks.getNoteList(), inWork));
        assertTrue(contains(ConfigTasks.getNoteList(), loose));
        assertFalse(contains(ConfigTasks.getNoteList(), archived));

        // Naming the work category's id narrows the list to that category's notes.
        PrefsHelper.putString("note_settings_preferences", "settings_widget_category", String.valueOf(work.id));
        assertTrue(contains(ConfigTasks.getNoteList(), inWork));
        assertFalse(contains(ConfigTasks.getNoteList(), loose));
    }

    /** Home's menu, its add-widget row. */
    private static AddWidgetActivity openAddWidget() {
        HomeActivity home = launchHome();
        // aqp in home's menu starts the add-widget screen, which startNext returns.
        menu(home, R.id.aqp);
        return startNext(home);
    }

    @Test
    public void addWidgetScreenShowsTheManualGuideWhenPinningIsUnavailable() throws Exception {
        AddWidgetActivity activity = openAddWidget();
        // Without pin support, the default here, ag5 shows a guide dialog instead of pinning.
        activity.findViewById(R.id.ag5).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertNotNull(guide);
        String text = ((TextView) guide.findViewById(R.id.a5y)).getText().toString();
        // The guide's text is string a3z formatted with the app's name, and a3y is hidden.
        assertEquals(activity.getString(R.string.a3z, activity.getString(R.string.app_name)), text);
        assertEquals(View.GONE, guide.findViewById(R.id.a3y).getVisibility());
    }

    @Test
    public void addWidgetScreenTipsThenPinsTheChosenWidget() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Pin support is switched on both in the shadow manager and in the static
        // ConfigTasks.pinSupported.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        ConfigTasks.pinSupported = Boolean.TRUE;
        AddWidgetActivity activity = openAddWidget();
        // 600 ms of main-looper time lets the screen's delayed tip appear as pendingTask's popup.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertNotNull(activity.pendingTask);
        assertNotNull(activity.pendingTask.popup);
        activity.findViewById(R.id.ag5).performClick();
        // Idling delivers the pin request's success callback before the receiver and toast are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher's success callback reaches the screen's receiver.
        assertNotNull(activity.widgetReceiver);
        assertEquals(activity.getString(R.string.widget_added), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.requestType1.count);
        // pinSupported is static, so it is reset to null to keep later tests in the same process
        // from seeing true.
        ConfigTasks.pinSupported = null;
    }
}
