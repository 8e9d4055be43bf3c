package com.dalmelin.notepad.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dalmelin.notepad.AppTestBase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefsHelper;

/** J21: a pattern drawn twice on the set-password screen becomes the lock's pattern. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest extends AppTestBase {
    @Test
    public void patternDrawnTwiceIsStored() {
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("INTENT_EXTRA_STATE", 0)).setup().get();
        List<Integer> pattern = Arrays.asList(0, 1, 2, 5);
        activity.patternListener.onStart(activity.patternView);
        activity.patternListener.onComplete(activity.patternView, pattern);
        ShadowLooper.idleMainLooper();
        activity.patternListener.onStart(activity.patternView);
        activity.patternListener.onComplete(activity.patternView, pattern);
        assertFalse(PrefsHelper.getString("password_preferences", "encode_pattern_locker_password", "").isEmpty());
        assertEquals(PrefsHelper.encodePassword("0125"),
                PrefsHelper.getString("password_preferences", "encode_pattern_locker_password", ""));
    }
}
