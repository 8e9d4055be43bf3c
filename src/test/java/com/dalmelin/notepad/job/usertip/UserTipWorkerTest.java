package com.dalmelin.notepad.job.usertip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkerParameters;

import core.WorkResult;

import java.util.Calendar;
import java.util.UUID;

import com.dalmelin.notepad.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the periodic user-tip work posts a tip notification (between 7 and 22 o'clock). */
@RunWith(RobolectricTestRunner.class)
public class UserTipWorkerTest extends AppTestBase {
    @Test
    public void workPostsTip() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app was first opened a day ago, past the 5-hour quiet start.
        app.getSharedPreferences("app_version", 0).edit()
                .putLong("PREF_KEY_FIRST_OPEN_TIME", System.currentTimeMillis() - 86_400_000L).commit();
        UserTipWorker worker = new UserTipWorker(app, new WorkerParameters(UUID.randomUUID(), null));
        assertSame(WorkResult.success(), worker.doWork());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 400 && shadowOf(manager).getNotification(10010) == null && hour >= 7 && hour <= 22; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        if (hour >= 7 && hour <= 22) {
            assertNotNull(shadowOf(manager).getNotification(10010));
        }
    }
}
