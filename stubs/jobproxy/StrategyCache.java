// Stand-in for the android-job library's JobScheduler job proxy base (renamed): keeps the context
// and logger; maps conditions and periods as the platform takes them and schedules nothing.
package jobproxy;

import android.app.job.JobInfo;
import android.content.Context;

import alarm.AlarmJob;
import alarm.JobCondition;
import logging.AlarmLogger;

public class StrategyCache {
    public final Object context;
    public final Object logger;

    public StrategyCache(Context context, String tag) {
        this.context = context;
        this.logger = new AlarmLogger(tag);
    }

    public void plantPeriodicFlexSupport(AlarmJob alarmJob) {
    }

    public int convertCondition(JobCondition condition) {
        switch (condition) {
            case CONNECTED:
                return JobInfo.NETWORK_TYPE_ANY;
            case UNMETERED:
                return JobInfo.NETWORK_TYPE_UNMETERED;
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;
            default:
                return JobInfo.NETWORK_TYPE_NONE;
        }
    }

    public JobInfo.Builder setPeriodic(JobInfo.Builder builder, long interval, long flex) {
        return builder.setPeriodic(interval);
    }

    public boolean isPlatformJobScheduled(AlarmJob alarmJob) {
        return false;
    }

    public boolean isJobInfoScheduled(JobInfo jobInfo, AlarmJob alarmJob) {
        return jobInfo != null && jobInfo.getId() == alarmJob.params.jobId;
    }
}
