// Stand-in for the android-job library's AlarmManager job proxy base (renamed): keeps the context
// and logger; its scheduling calls do nothing.
package scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import alarm.AlarmJob;
import logging.AlarmLogger;

public abstract class AdInstance {
    public final Object context;
    public final Object logger;

    public AdInstance(Context context, String tag) {
        this.context = context;
        this.logger = new AlarmLogger(tag);
    }

    public void schedulePeriodicFlex(AlarmJob alarmJob, AlarmManager alarmManager, PendingIntent pendingIntent) {
    }

    public void scheduleOneOff(AlarmJob alarmJob, AlarmManager alarmManager, PendingIntent pendingIntent) {
    }
}
