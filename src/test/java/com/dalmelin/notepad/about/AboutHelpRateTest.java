/*
 * Robolectric tests that go from home through its menu and settings into the about, help and rate
 * screens, checking the texts they show, the intents they start and the preferences they write.
 * Every test starts with launchHome and builds each started intent by hand through the AppTestBase
 * helpers. Dialogs are read back through ShadowDialog's latest dialog, so a step has to open its
 * dialog before that dialog is queried.
 */
package com.dalmelin.notepad.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsHelper;
import ratedialog.RateDialog;

/** About (version, privacy, contact details), help and the rate dialog; the add-note tip. */
@RunWith(RobolectricTestRunner.class)
public class AboutHelpRateTest extends AppTestBase {

    /** Settings' About row. */
    private static AboutActivity openAbout(HomeActivity home) {
        // openSettings returns the settings screen started from home's menu; the about row then
        // records the intent that startNext builds.
        SettingActivity settings = openSettings(home);
        settings.findViewById(R.id.ys).performClick();
        return startNext(settings);
    }

    @Test
    public void freshInstallShowsTheAddNoteTipAndAboutShowsTheVersion() throws Exception {
        HomeActivity home = launchHome();
        // One second of main-looper time lets the tip's delayed popup show; without it, isShowing
        // would still be false.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(home.educationTip.popup.isShowing());
        assertEquals(home.getString(R.string.u9), ((TextView) home.educationTip.popup.getContentView()).getText().toString());

        AboutActivity about = openAbout(home);
        // The version text is compared with a literal, so this line must change whenever the app's
        // version changes.
        assertEquals("3.6.2", ((TextView) about.findViewById(R.id.apq)).getText().toString());
    }

    @Test
    public void aboutOpensPrivacyAndMailsTheContactDetails() throws Exception {
        AboutActivity about = openAbout(launchHome());
        // The privacy row only records its intent; the test checks the target class without
        // building PrivacyActivity.
        about.findViewById(R.id.ahk).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());

        about.findViewById(R.id.a7o).performClick();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(R.string.nt), ((TextView) explain.findViewById(R.id.a5y)).getText().toString());
        // Confirming the first dialog leads to a second one; settle lets the work that fills in
        // the details finish, and assertNotSame proves that a new dialog appeared.
        explain.findViewById(R.id.a3y).performClick();
        settle();
        Dialog contact = ShadowDialog.getLatestDialog();
        assertNotSame(explain, contact);
        String details = ((TextView) contact.findViewById(R.id.a5y)).getText().toString();
        // The details must carry the support address and the instance id as a quoted key followed
        // by a quoted value.
        assertTrue(details.contains("support@mail.example"));
        assertTrue(details.contains("\"APP_INSTANCE_ID\":\""));
        contact.findViewById(R.id.a3y).performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        // The mail body must carry the same instance id key that the dialog showed.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("APP_INSTANCE_ID"));
    }

    @Test
    public void helpLinksOpenTheFeedbackMail() {
        HomeActivity home = launchHome();
        menu(home, R.id.aaf);
        HelperActivity help = startNext(home);
        TextView text = help.findViewById(R.id.aae);
        Spanned spanned = (Spanned) text.getText();
        // The help links are ClickableSpans; the first one is clicked directly because Robolectric
        // does no touch hit-testing on text.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertTrue(links.length > 0);
        links[0].onClick(text);
        Intent mail = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    @Test
    public void rateDialogRecordsALowRatingAndSendsFiveStarsToTheStore() throws Exception {
        HomeActivity host = launchHome();
        menu(host, R.id.aht);
        RateDialog low = (RateDialog) ShadowDialog.getLatestDialog();
        // These two clicks give the low rating; afterwards the have-rate flag in the note_home
        // preferences must be true and the latest toast must match R.string.xp.
        low.findViewById(R.id.anm).performClick();
        low.findViewById(R.id.aa1).performClick();
        settle();
        assertTrue(PrefsHelper.getBoolean("note_home", "note_home_have_rate", false));
        assertEquals(host.getString(R.string.xp), ShadowToast.getTextOfLatestToast());

        // The menu opens a new RateDialog each time, so the second one is read fresh from
        // ShadowDialog.
        menu(host, R.id.aht);
        RateDialog five = (RateDialog) ShadowDialog.getLatestDialog();
        five.findViewById(R.id.a_c).performClick();
        // The stars fill first; the store opens 375 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
        assertTrue(PrefsHelper.getBoolean("note_home", "note_home_have_jump_to_google_play", false));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        // The store intent's data must name this package, so the store opens on this app.
        assertTrue(store.getDataString().contains(host.getPackageName()));
    }
}
