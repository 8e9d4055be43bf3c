/*
 * Drives the settings screen opened from home and checks what each row changes elsewhere. It
 * covers the stored dark mode and the theme, page colour and row text of home, the editor and the
 * category sheet. It also covers when a new note is saved with auto save off, which timestamp a
 * note row shows, the tint of a colourless note, and that answering the security questions on the
 * lock screen closes every screen. Helpers find screens through BaseActivity.activities, the list
 * of open screens, so a screen recreated by a night mode change is found again by live rather than
 * through a reference held from before the change.
 */
package com.dalmelin.notepad.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import app.base.BaseActivity;
import app.dispatch.ThemeDelegate;
import app.lock.AppLock;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.password.SecureQuestionActivity;

import db.AppDefaults;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefsHelper;

/** Settings rows from home's menu (dark mode, auto save, modify time, background) and the PIN reset. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    /**
     * Expected page colours: NIGHT_PAGE behind home's a1m and a new note's themeConfig under
     * night, DAY_PAGE behind home's a1m under light.
     */
    static final int NIGHT_PAGE = 0xFF121212;
    static final int DAY_PAGE = 0xFFF5F5F5;

    /** Picks a dark mode option (a6q dark, a6l light, a6m follow system) in the settings dialog. */
    static void darkMode(int option) {
        // Works on whichever settings screen is newest, since an earlier choice may have recreated
        // it; the radio button is read from the latest dialog, so this click must open that dialog
        // first.
        live(SettingActivity.class).findViewById(R.id.a6o).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(option)).setChecked(true);
        // Lets the recreation and redraw that the choice triggers run before the caller asserts.
        settle();
    }

    /** The newest live screen of the type: a screen that the night mode recreated replaces the old one. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T live(Class<T> type) {
        // Walks from the end of the list so that, when a recreation leaves an old and a new
        // instance, the later one wins; with no match it fails the test with the class in the
        // message.
        for (int i = BaseActivity.activities.size() - 1; i >= 0; i--) {
            if (type.isInstance(BaseActivity.activities.get(i))) {
                return (T) BaseActivity.activities.get(i);
            }
        }
        throw new AssertionError(type);
    }

    static int background(View view) {
        // A background that is not a plain ColorDrawable throws ClassCastException here, which
        // fails the test.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static boolean lightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        // Resolves isLightTheme through the activity's current theme, so the answer reflects the
        // theme applied after any recreation; nonzero data means light.
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    static TextView firstRow(HomeActivity home, int id) {
        View list = home.noteListFragment.noteRecycler;
        // The recycler has no window size in the test, so it is measured and laid out at an exact
        // 1080 by 1920 to make it create its rows before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return home.noteListFragment.noteRecycler.getChildAt(0).findViewById(id);
    }

    static void addNote(String title, long created, long changed) {
        Note note = new Note();
        note.setTitle(title);
        // created and changed are stored in localId and remoteId;
        // showModifyTimePutsTheLastChangeOnTheRow sees the row's date switch from the first value
        // to the second when the modify time row is clicked.
        note.localId = created;
        note.remoteId = changed;
        // Saved before any screen starts, which is why tests call this ahead of launchHome.
        AppDefaults.noteDatabase.saveNote(note, false);
    }

    static NoteDetailActivity newNote(HomeActivity home) {
        // Starts the editor from home's a10 view; startNext returns the screen that click
        // launched.
        home.findViewById(R.id.a10).performClick();
        return startNext(home);
    }

    static void assertNight(HomeActivity home) {
        // One check of night on home: a dark theme, NIGHT_PAGE behind a1m and the first row's ag2
        // text in the colour the night rows use.
        assertFalse(lightTheme(home));
        assertEquals(NIGHT_PAGE, background(home.findViewById(R.id.a1m)));
        assertEquals(0xFFE0E0E0, firstRow(home, R.id.ag2).getCurrentTextColor());
    }

    @Test
    public void darkModeDarkensScreensAtOnceAndAfterRestart() {
        addNote("plan", 1000L, 1000L);
        HomeActivity home = launchHome();
        openSettings(home);
        // Home starts light because nothing has chosen night yet and no night qualifier is set.
        assertTrue(lightTheme(home));
        darkMode(R.id.a6q);
        // The dark choice is stored as 2 under settings_dark_mode in note_settings_preferences,
        // the value the restart below has to read back.
        assertEquals(2, PrefsHelper.getInt(-1, "note_settings_preferences", "settings_dark_mode"));
        assertFalse(lightTheme(live(SettingActivity.class)));
        // Home was recreated by the change, so the earlier home reference is stale and the live
        // one is checked instead.
        HomeActivity dark = live(HomeActivity.class);
        assertNight(dark);
        // A note opened after the change also starts on the night page.
        assertEquals(NIGHT_PAGE, background(newNote(dark).themeConfig));

        // the app starts again: a new process holds no night mode until the application reads it
        ThemeDelegate.defaultNightMode = -100;
        releaseDefaultBusInstance();
        // With the default cleared, the next launch can only come up night if the application's
        // onCreate reads the stored setting again.
        RuntimeEnvironment.getApplication().onCreate();
        assertNight(launchHome());
    }

    @Test
    public void lightHoldsAgainstNightSystemAndFollowSystemFollowsIt() {
        addNote("plan", 1000L, 1000L);
        // Puts the system itself into night mode before home starts, with no dark mode chosen in
        // settings.
        RuntimeEnvironment.setQualifiers("+night");
        HomeActivity home = launchHome();
        assertNight(home);
        // the category sheet, which has no background of its own, lists its rows in night text
        home.findViewById(R.id.afo).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Child 0 of the fixed filter group is the first fixed row, whose name text is checked.
        View all = ((ViewGroup) sheet.findViewById(R.id.h1_filter_fixed)).getChildAt(0);
        assertEquals(0xFFE0E0E0, ((TextView) all.findViewById(R.id.h1_filter_name)).getCurrentTextColor());
        // Dismissed so that the latest dialog is the settings one when darkMode reads it.
        sheet.dismiss();
        openSettings(home);
        // The light option overrides the night system: settings, home's page and its row text all
        // turn day.
        darkMode(R.id.a6l);
        assertTrue(lightTheme(live(SettingActivity.class)));
        assertEquals(DAY_PAGE, background(live(HomeActivity.class).findViewById(R.id.a1m)));
        assertEquals(0xFF212121, firstRow(live(HomeActivity.class), R.id.ag2).getCurrentTextColor());
        // Following the system again brings night back, since the night qualifier is still set.
        darkMode(R.id.a6m);
        assertNight(live(HomeActivity.class));
    }

    @Test
    public void darkModeKeepsDarkTextOnAColouredNote() {
        addNote("plan", 1000L, 1000L);
        Note shop = new Note();
        shop.setTitle("shop");
        shop.setContent("milk");
        // A colour string on the note keeps its row and editor text dark even under night.
        shop.theme = "#FFfef9b9";
        // With 2000 this note comes before plan, so it is child 0 and plan is child 1 in the
        // checks below.
        shop.localId = shop.remoteId = 2000L;
        AppDefaults.noteDatabase.saveNote(shop, false);
        RuntimeEnvironment.setQualifiers("+night");
        HomeActivity home = launchHome();
        assertEquals(0xFF212121, firstRow(home, R.id.ag2).getCurrentTextColor());
        // afq on the coloured row is checked against a second dark shade.
        assertEquals(0xFF424242, firstRow(home, R.id.afq).getCurrentTextColor());
        View coloured = home.noteListFragment.noteRecycler.getChildAt(0);
        TextView colourless = home.noteListFragment.noteRecycler.getChildAt(1).findViewById(R.id.ag2);
        assertEquals(0xFFE0E0E0, colourless.getCurrentTextColor());
        coloured.performClick();
        NoteDetailActivity editor = startNext(home);
        assertEquals(0xFF212121, editor.titleEdit.getCurrentTextColor());
        assertEquals(0xFF212121, editor.editors().get(0).getCurrentTextColor());
        // the top bar's words and the search field lie on the note's colour too
        assertEquals(0xFF212121, ((TextView) editor.findViewById(R.id.nd_share)).getCurrentTextColor());
        assertEquals(0xFF212121, editor.searchEdit.getCurrentTextColor());
        // A new blank note has no colour, so its title and text take the night text colour.
        NoteDetailActivity blank = newNote(home);
        assertEquals(0xFFE0E0E0, blank.titleEdit.getCurrentTextColor());
        assertEquals(0xFFE0E0E0, blank.editors().get(0).getCurrentTextColor());
    }

    @Test
    public void autoSaveOffSavesOnlyOnLeaving() throws Exception {
        HomeActivity home = launchHome();
        SettingActivity settings = openSettings(home);
        // Clicking a29 turns auto save off before the editor is opened.
        settings.findViewById(R.id.a29).performClick();
        NoteDetailActivity editor = newNote(home);
        editor.titleEdit.setText("draft");
        // Two seconds of main-looper time would let a timed auto save fire if it were still on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        until(() -> editor.saveTask == null && !editor.isSaving);
        // noteId stays null until the note is first written, so null shows nothing was saved while
        // editing.
        assertNull(editor.note.noteId);
        editor.onBackPressed();
        until(editor::isFinishing);
        // Leaving by back wrote the note and gave it an id, under which the title is found.
        assertEquals("draft", AppDefaults.noteDatabase.getNote(editor.note.noteId).getTitle());
    }

    @Test
    public void showModifyTimePutsTheLastChangeOnTheRow() {
        addNote("plan", 1577966400000L, 1614859200000L);
        HomeActivity home = launchHome();
        // ae4 opens the sort dialog; a6d is chosen and a_4 confirms it, after which the row shows
        // the date of the created value.
        home.findViewById(R.id.ae4).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((RadioButton) sort.findViewById(R.id.a6d)).setChecked(true);
        sort.findViewById(R.id.a_4).performClick();
        settle();
        assertEquals("01/02/2020", firstRow(home, R.id.afs).getText().toString());
        // The modify time row switches the row to the date of the changed value.
        openSettings(home).findViewById(R.id.ake).performClick();
        settle();
        assertEquals("03/04/2021", firstRow(home, R.id.afs).getText().toString());
    }

    @Test
    public void backgroundFollowsThemeTintsAColourlessNote() {
        HomeActivity home = launchHome();
        SettingActivity settings = openSettings(home);
        // Turns the background-follows-theme row on; a second click below turns it off again.
        settings.findViewById(R.id.a2d).performClick();
        // the theme colour at a tenth of its opacity
        assertEquals(0x19000000 | settings.getColor(R.color.su) & 0xFFFFFF, background(newNote(home).themeConfig));
        settings.findViewById(R.id.a2d).performClick();
        // With the row off, a colourless note's page is opaque white.
        assertEquals(0xFFFFFFFF, background(newNote(home).themeConfig));
    }

    @Test
    public void pinResetThroughAnswersClosesTheScreens() {
        // A stored PIN with its access flag on is what makes home start the lock screen.
        PrefsHelper.putString("password_preferences", "encode_password", PrefsHelper.encodePassword("1234"));
        PrefsHelper.putBoolean("password_preferences", "password_access_flag", true);
        // The questions and answers are stored encoded in the SecureQuestion preferences, and the
        // typed answers below must match them.
        RuntimeEnvironment.getApplication().getSharedPreferences("SecureQuestion", 0).edit()
                .putString("Question1", PrefsHelper.encode("pet")).putString("Answer1", PrefsHelper.encode("cat"))
                .putString("Question2", PrefsHelper.encode("town")).putString("Answer2", PrefsHelper.encode("rome"))
                .apply();
        // the app comes up locked, as a new process with a PIN does
        AppLock.manager.locked = false;
        HomeActivity home = launchHome();
        // Home, starting locked, opens the lock screen first.
        PasswordActivity lock = startNext(home);
        // a_l leads from the lock screen to the security questions.
        lock.findViewById(R.id.a_l).performClick();
        SecureQuestionActivity questions = startNext(lock);
        questions.answerOne.setText("cat");
        questions.answerTwo.setText("rome");
        questions.findViewById(R.id.a5s).performClick();
        // Robolectric does not pass a finished screen's result back on its own, so the questions
        // screen's result code is handed to the lock screen here.
        shadowOf(lock).receiveResult(questions.getIntent(), shadowOf(questions).getResultCode(), null);
        // The dialog that follows is confirmed through its a5s button.
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(lock.isFinishing());
        assertTrue(home.isFinishing());
        // Both screens are finishing and the open-screen list is empty, so no screen of the app
        // remains.
        assertTrue(BaseActivity.activities.isEmpty());
    }
}
