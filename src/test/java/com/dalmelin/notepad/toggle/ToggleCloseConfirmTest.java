package com.dalmelin.notepad.toggle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J28: the "turn off the notification toggle?" confirmation closes on either answer. */
@RunWith(RobolectricTestRunner.class)
public class ToggleCloseConfirmTest extends AppTestBase {

    @Test
    public void notNowAndTurnOffBothClose() {
        ToggleCloseConfirmActivity notNow = Robolectric.buildActivity(ToggleCloseConfirmActivity.class).setup().get();
        notNow.findViewById(R.id.afm).performClick();
        assertTrue(notNow.isFinishing());

        ToggleCloseConfirmActivity turnOff = Robolectric.buildActivity(ToggleCloseConfirmActivity.class).setup().get();
        turnOff.findViewById(R.id.aoz).performClick();
        assertTrue(turnOff.isFinishing());
    }
}
