/*
 * Checks the notification-bar toggle end to end: a settings row posts it under
 * ToggleDataProvider.NOTIFICATION_ID, and its last action opens a confirm screen. Declining
 * through afm finishes that screen and leaves the notification posted. aoz finishes it, removes
 * the notification and leaves the settings switch unchecked when settings is opened again.
 */
package com.dalmelin.notepad.toggle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** The settings row posts the notification-bar toggle; its close action asks first, "turn off" removes it. */
@RunWith(RobolectricTestRunner.class)
public class ToggleCloseConfirmTest extends AppTestBase {

    /** The toggle's last action (close), opened as the notification bar would. */
    private static ToggleCloseConfirmActivity close(Notification toggle) {
        // Builds the confirm screen from the intent saved in the last action's PendingIntent, as a
        // tap on that action would start it; the notification must carry at least one action.
        return Robolectric.buildActivity(ToggleCloseConfirmActivity.class,
                shadowOf(toggle.actions[toggle.actions.length - 1].actionIntent).getSavedIntent()).setup().get();
    }

    @Test
    public void settingsRowPostsTheToggleWhoseCloseAsksBeforeTurningItOff() {
        HomeActivity home = launchHome();
        openSettings(home).findViewById(R.id.aob).performClick();
        ShadowNotificationManager bar = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is posted some time after the click, so the test polls until it exists.
        until(() -> bar.getNotification(ToggleDataProvider.NOTIFICATION_ID) != null);

        ToggleCloseConfirmActivity notNow = close(bar.getNotification(ToggleDataProvider.NOTIFICATION_ID));
        notNow.findViewById(R.id.afm).performClick();
        assertTrue(notNow.isFinishing());
        // Settles pending work so that a delayed removal would show up before the notification is
        // checked to be still there.
        settle();
        assertNotNull(bar.getNotification(ToggleDataProvider.NOTIFICATION_ID));

        ToggleCloseConfirmActivity turnOff = close(bar.getNotification(ToggleDataProvider.NOTIFICATION_ID));
        turnOff.findViewById(R.id.aoz).performClick();
        assertTrue(turnOff.isFinishing());
        // Removal is not immediate either, hence the wait rather than a direct check.
        until(() -> bar.getNotification(ToggleDataProvider.NOTIFICATION_ID) == null);
        // A freshly opened settings screen reads the switch state anew and shows the toggle as
        // off.
        assertFalse(openSettings(home).notificationSwitch.isChecked());
    }
}
