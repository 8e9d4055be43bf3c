package com.dalmelin.notepad.job.usertip;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkerParameters;

import core.WorkResult;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.UUID;

import com.dalmelin.notepad.AppTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import work.PeriodicRequest;
import workimpl.JobManager;

/** The start schedules the periodic user-tip work, which posts a tip notification (7 to 22 o'clock). */
@RunWith(RobolectricTestRunner.class)
public class UserTipWorkerTest extends AppTestBase {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void startSchedulesTheTipWorkWhichPostsATip() throws Exception {
        // The device's clock reads noon, inside the tips' hours, whenever the test runs.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        Context app = RuntimeEnvironment.getApplication();
        // The app was first opened a day ago, past the 5-hour quiet start.
        app.getSharedPreferences("app_version", 0).edit()
                .putLong("PREF_KEY_FIRST_OPEN_TIME", System.currentTimeMillis() - 86_400_000L).commit();
        launchHome();
        until(() -> !JobManager.getInstance(app).enqueued.isEmpty());
        // When its period comes, WorkManager makes the worker the request names and runs it.
        PeriodicRequest request = JobManager.getInstance(app).enqueued.get(0);
        UserTipWorker worker = (UserTipWorker) Class.forName(request.spec.workerClassName)
                .getConstructor(Context.class, WorkerParameters.class).newInstance(app, new WorkerParameters(UUID.randomUUID(), null));
        assertSame(WorkResult.success(), worker.doWork());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> shadowOf(manager).getNotification(10010) != null);
    }
}
