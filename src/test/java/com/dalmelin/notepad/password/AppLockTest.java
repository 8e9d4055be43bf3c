/*
 * Robolectric tests drive the app lock through its own views and check where the lock screen
 * appears. type clicks keypad keys, and draw sends a finger's touch events across the 3×3 pattern
 * view. savedPin writes the stored PIN and the lock flag straight into preferences before launch.
 * leaveAndReturn runs leaveApp, advances the main looper clock by the time away, and replays the
 * restart, start and resume callbacks on the top activity. It returns the lock screen that
 * started, or null. The tests cover PIN setup with security questions, pattern setup, a wrong PIN,
 * switching the lock off, and the delay after returning from another screen.
 */
package com.dalmelin.notepad.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import app.lock.AppLock;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.backup.BackupActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefsHelper;

/** The app lock set up from settings (PIN, pattern, security questions), shown on return, turned off. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest extends AppTestBase {
    /**
     * The array is indexed by digit, so KEYS[0] is the key for 0 and KEYS[9] the key for 9.
     */
    static final int[] KEYS = {R.id.ab0, R.id.ab1, R.id.ab2, R.id.ab3, R.id.ab4, R.id.ab5, R.id.ab6, R.id.ab7, R.id.ab8, R.id.ab9};
    static void type(PasswordActivity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns the character '7' into 7, so the PIN may only contain the
            // characters 0 to 9.
            lock.passwordView.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /** The user leaves the app and comes back to the screen on top: returns the lock screen it shows, or null. */
    PasswordActivity leaveAndReturn(Activity top) {
        // Zero seconds away, so only conditions other than elapsed time can bring up the lock.
        return leaveAndReturn(top, 0);
    }

    /** As above, away for the given seconds. */
    PasswordActivity leaveAndReturn(Activity top, int seconds) {
        leaveApp();
        // Advancing the looper clock makes the time away visible to any lock rule that compares
        // timestamps.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // These three calls follow the order Android uses when a stopped activity comes back to
        // the front.
        instrumentation.callActivityOnRestart(top);
        instrumentation.callActivityOnStart(top);
        instrumentation.callActivityOnResume(top);
        ShadowLooper.idleMainLooper();
        // peek leaves the started intent in place for startNext, and null means the return started
        // nothing.
        if (shadowOf(top).peekNextStartedActivity() == null) {
            return null;
        }
        return startNext(top);
    }

    @Test
    public void pinSetInSettingsLocksTheAppOnReturn() {
        HomeActivity home = launchHome();
        SettingActivity settings = openSettings(home);
        settings.findViewById(R.id.ah4).performClick();
        PasswordActivity setup = startNext(settings);
        // The pattern test skips this click and draws directly on the setup screen.
        setup.hintView.performClick();
        type(setup, "1234");
        // The pause lets delayed work between the first entry and its repeat run before the PIN is
        // typed again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        type(setup, "1234");
        // The PIN is stored encoded, so the check passes it through the same encodePassword.
        assertEquals(PrefsHelper.encodePassword("1234"), PrefsHelper.getString("password_preferences", "encode_password", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        SecureQuestionActivity questions = startNext(setup);
        questions.questionOne.setText("pet");
        questions.answerOne.setText("cat");
        questions.questionTwo.setText("town");
        questions.answerTwo.setText("rome");
        questions.findViewById(R.id.a5s).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(questions.isFinishing());
        // Robolectric does not hand back activity results by itself, so the questions screen's
        // result code is given to setup here by hand.
        shadowOf(setup).receiveResult(questions.getIntent(), shadowOf(questions).getResultCode(), null);
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(setup.isFinishing());
        assertTrue(PrefsHelper.getBoolean("password_preferences", "password_access_flag", false));

        PasswordActivity lock = leaveAndReturn(settings);
        assertEquals(1, lock.loginMode);
        assertTrue(settings.passwordSwitch.isChecked());
        // no fingerprint hardware: no biometric row in settings, no prompt on the lock screen
        assertEquals(View.GONE, settings.findViewById(R.id.a2u).getVisibility());
        assertEquals(lock.getString(R.string.rq), lock.titleText.getText().toString());
        // Idling a second gives any delayed biometric prompt time to appear before the checks that
        // none did.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, lock.biometricIcon.getVisibility());
        assertNull(lock.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
        type(lock, "1234");
        assertTrue(lock.isFinishing());
    }

    /** Draws the pattern through the cells with a finger on the lock screen's pattern view. */
    static void draw(PasswordActivity lock, int... cells) {
        style.PatternView view = lock.patternView;
        // size is one cell's side, taken from the shorter side so the 3×3 grid fits and centres.
        // For a 300×400 view: size = 100, the x offset is 0 and the y offset is 50. Cell 5 (column
        // 5%3 = 2, row 5/3 = 1) is touched at x = 250, y = 50 + 150 = 200.
        float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (view.getWidth() - size * 3) / 2f + size * (cells[i] % 3 + 0.5f);
            float y = (view.getHeight() - size * 3) / 2f + size * (cells[i] / 3 + 0.5f);
            // Action 0 is ACTION_DOWN for the first cell and 2 is ACTION_MOVE for the rest;
            // ACTION_UP (1) follows at the last cell to end the gesture.
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, i == 0 ? 0 : 2, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, 1, x, y, 0));
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void patternSetInSettingsLocksTheAppOnReturn() {
        HomeActivity home = launchHome();
        SettingActivity settings = openSettings(home);
        settings.findViewById(R.id.ah4).performClick();
        PasswordActivity setup = startNext(settings);
        // The same four cells are drawn twice, once to set the pattern and once to confirm it.
        draw(setup, 0, 1, 2, 5);
        draw(setup, 0, 1, 2, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.a3y).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        assertTrue(setup.isFinishing());

        PasswordActivity lock = leaveAndReturn(settings);
        assertEquals(View.VISIBLE, lock.patternView.getVisibility());
        // Cells 0, 1, 2 are only the start of the saved pattern and must be refused with the
        // wrong-pattern subtitle.
        draw(lock, 0, 1, 2);
        assertEquals(lock.getString(R.string.lock_wrong_pattern), lock.subtitleText.getText().toString());
        assertFalse(lock.isFinishing());
        draw(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
    }

    /** A PIN kept from an earlier run, with the lock on or off; with it on, the app comes up locked. */
    static void savedPin(boolean lockOn) {
        // These are written before launchHome, so the app reads them as left over from an earlier
        // run.
        PrefsHelper.putString("password_preferences", "encode_password", PrefsHelper.encodePassword("1234"));
        PrefsHelper.putBoolean("password_preferences", "password_access_flag", lockOn);
        AppLock.manager.locked = !lockOn;
    }

    @Test
    public void wrongPinIsRefusedAndTheLockStays() {
        savedPin(true);
        HomeActivity home = launchHome();
        PasswordActivity lock = startNext(home);
        type(lock, "9999");
        assertFalse(lock.isFinishing());
        // After the wrong fourth digit, the fourth dot shows drawable vk.
        assertEquals(R.drawable.vk, shadowOf(lock.dotViews.get(3).getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second later the entered digits are cleared, so the next type starts from an empty
        // entry.
        assertTrue(lock.passwordView.enteredNumbers.isEmpty());
        type(lock, "1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void lockSwitchedOffInSettingsAsksNothingOnReturn() {
        savedPin(true);
        HomeActivity home = launchHome();
        // savedPin(true) makes the app start locked, so the lock is cleared first to reach
        // settings.
        type(startNext(home), "1234");
        SettingActivity settings = openSettings(home);
        assertTrue(settings.passwordSwitch.isChecked());
        settings.findViewById(R.id.ah1).performClick();
        assertFalse(PrefsHelper.getBoolean("password_preferences", "password_access_flag", true));
        assertNull(leaveAndReturn(settings));
    }

    @Test
    public void returnFromAPickerLocksOnlyAfterTwoMinutesAway() {
        savedPin(false);
        HomeActivity home = launchHome();
        // The same ah1 row that turned the lock off above is clicked here while the flag is false.
        openSettings(home).findViewById(R.id.ah1).performClick();
        menu(home, R.id.a2l);
        BackupActivity backup = startNext(home);
        backup.findViewById(R.id.ai9).performClick();
        // Taking the picker's start out of the queue leaves leaveAndReturn to see only a lock
        // screen.
        shadowOf(backup).getNextStartedActivity();
        // Sixty seconds away from the picker is under two minutes, so nothing is started.
        assertNull(leaveAndReturn(backup, 60));
        // the screen turned off while away: the lock shows however short the time
        backup.findViewById(R.id.ai9).performClick();
        shadowOf(backup).getNextStartedActivity();
        backup.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        type(leaveAndReturn(backup, 60), "1234");
        backup.findViewById(R.id.ai9).performClick();
        shadowOf(backup).getNextStartedActivity();
        // At 121 seconds, just past two minutes, the lock returns even without a screen-off
        // broadcast.
        assertEquals(1, leaveAndReturn(backup, 121).loginMode);
    }
}
