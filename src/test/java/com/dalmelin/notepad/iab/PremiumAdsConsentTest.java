/*
 * Robolectric tests check how a test purchase and a consent setting change the home and settings
 * screens. With a purchase set before launch, views a_x and a_w are hidden and p9.a_2.requested
 * stays empty. Without one, the recorded list holds two string resources, and saving a note and
 * quitting still finish their activities. The system property "ump.privacyOptionsRequired" decides
 * whether row a6u shows in settings. It is shared JVM state, so the @After method removes it.
 */
package com.dalmelin.notepad.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.init.AppInitializer;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.dialog.QuitDialog;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A test's purchase removes the ad entries and ads, ad paths go on without an ad, privacy options. */
@RunWith(RobolectricTestRunner.class)
public class PremiumAdsConsentTest extends AppTestBase {
    @After
    public void clearPrivacyOptionsSetting() {
        // Without this, a later test would open settings with the row already visible and fail its
        // first GONE check.
        System.clearProperty("ump.privacyOptionsRequired");
    }

    /**
     * Each call clicks the toolbar view and returns a new SettingActivity, so a property set
     * between two calls is seen only by the second one.
     */
    private static SettingActivity openSettingsFromToolbar(HomeActivity home) {
        home.findViewById(R.id.ak0).performClick();
        return startNext(home);
    }

    @Test
    public void purchaseRemovesHomeAdEntriesAndAsksForNoInterstitial() {
        // This is set before launchHome, because the GONE checks run right after launch with no
        // further trigger.
        r3.c_2.setTestPurchase("inapp");
        HomeActivity home = launchHome();
        assertEquals(View.GONE, home.findViewById(R.id.a_x).getVisibility());
        home.findViewById(R.id.ad3).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.a_w).getVisibility());
        // An empty list here, set against the two-entry list in the next test, is what shows that
        // nothing was asked for.
        assertTrue(p9.a_2.requested.isEmpty());
    }

    @Test
    public void startAsksForTheInterstitialAndSaveAndQuitGoOnWithoutAds() {
        HomeActivity home = launchHome();
        assertTrue(AppInitializer.initialized);
        // The start asks for the AppScreen interstitial, high unit then middle; none comes.
        assertEquals(Arrays.asList(home.getString(R.string.ta), home.getString(R.string.tb)), p9.a_2.requested);
        home.findViewById(R.id.a10).performClick();
        NoteDetailActivity editor = startNext(home);
        ((EditText) editor.findViewById(R.id.nd_title)).setText("Groceries");
        editor.editors().get(0).setText("Milk");
        // settle runs the posted work that follows the back press, so that isFinishing and the
        // education preference can be checked afterwards.
        editor.onBackPressed();
        settle();
        assertTrue(editor.isFinishing());
        // Past the interstitial, which found none ready, the save goes on to the list's long-press hint.
        assertTrue(home.getSharedPreferences("education_file", 0).getBoolean("key_note_list_long_click_showed", false));

        home.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof QuitDialog);
        quit.findViewById(R.id.a5s).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void privacyOptionsRowOpensTheFormWhichClosesBackToSettings() {
        HomeActivity home = launchHome();
        assertEquals(View.GONE, openSettingsFromToolbar(home).findViewById(R.id.a6u).getVisibility());
        // The first settings screen above was opened without the property and showed the row GONE;
        // only the newly opened one reflects this value.
        System.setProperty("ump.privacyOptionsRequired", "true");
        SettingActivity settings = openSettingsFromToolbar(home);
        View row = settings.findViewById(R.id.a6u);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Confirming the form must close it but leave settings open, with no toast raised.
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(form.isShowing());
        assertFalse(settings.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }
}
