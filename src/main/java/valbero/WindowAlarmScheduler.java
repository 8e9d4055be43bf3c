/*
 * Schedules alarms with AlarmManager.setWindow. It turns a job's relative start and end offsets
 * into an absolute start time and a window length, then logs the times.
 */
package valbero;

import alarm.AlarmTiming;
import alarm.AlarmWindow;
import alarm.AlarmJob;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import logging.AlarmLogger;
import logging.TimeFormatter;

import scheduler.AdInstance;

public final class WindowAlarmScheduler extends AdInstance {
    @Override
    public final void schedulePeriodicFlex(AlarmJob alarmJob, AlarmManager alarmManager, PendingIntent pendingIntent) {
        long currentTimeMillis = System.currentTimeMillis();
        long startMs = currentTimeMillis + AlarmTiming.getFlexStartMs(alarmJob);
        AlarmWindow valbeRo = alarmJob.window;
        long windowLengthMs = valbeRo.endMs - AlarmTiming.getFlexStartMs(alarmJob);
        // Type 1 is RTC, wall-clock time that does not wake the device. The window ends at now +
        // endMs. For example, a flex start of 10 min and an endMs of 15 min give a 5-minute window
        // that opens 10 minutes from now.
        alarmManager.setWindow(1, startMs, windowLengthMs, pendingIntent);
        ((AlarmLogger) logger).log("Scheduled repeating alarm (flex support), %s, start %s, end %s, flex %s", alarmJob, TimeFormatter.format(AlarmTiming.getFlexStartMs(alarmJob)), TimeFormatter.format(valbeRo.endMs), TimeFormatter.format(valbeRo.flexMs));
    }

    @Override
    public final void scheduleOneOff(AlarmJob alarmJob, AlarmManager alarmManager, PendingIntent pendingIntent) {
        long currentTimeMillis = System.currentTimeMillis();
        long startMs = currentTimeMillis + AlarmTiming.getStartMs(alarmJob);
        // getEndMs is called with false. End minus start is the window length, so the alarm may
        // fire anywhere from now + start to now + end.
        long windowLengthMs = AlarmTiming.getEndMs(alarmJob, false) - AlarmTiming.getStartMs(alarmJob);
        alarmManager.setWindow(1, startMs, windowLengthMs, pendingIntent);
        ((AlarmLogger) logger).log("Schedule alarm, %s, start %s, end %s", alarmJob, TimeFormatter.format(AlarmTiming.getStartMs(alarmJob)), TimeFormatter.format(AlarmTiming.getEndMs(alarmJob, false)));
    }

    public WindowAlarmScheduler(Context context, String name) {
        super(context, name);
    }
}
