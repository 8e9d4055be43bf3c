/*
 * Job driver that schedules through the platform JobScheduler, building on StrategyCache with
 * overrides for an API level that supports flex windows. setPeriodic passes both the interval and
 * the flex to JobInfo.Builder. isPlatformJobScheduled looks up the pending job by id and returns
 * false after logging any error raised during the lookup.
 */
package zenrelor;

import alarm.AlarmJob;
import alarm.JobCondition;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import logging.AlarmLogger;

import jobproxy.StrategyCache;

public class PlatformJobDriver extends StrategyCache {
    public PlatformJobDriver(Context context, String str) {
        super(context, str);
    }

    @Override
    public final void plantPeriodicFlexSupport(AlarmJob alarmJob) {
        ((AlarmLogger) logger).warn("plantPeriodicFlexSupport called although flex is supported");
        // A warning is logged because flex is expected to be handled natively, yet the call still
        // goes to the parent, so the job is still planted.
        super.plantPeriodicFlexSupport(alarmJob);
    }

    @Override
    public int convertCondition(JobCondition condition) {
        // Only the condition with ordinal 3 is mapped here, to 3; every other condition uses the
        // parent's mapping.
        if (condition.ordinal() != 3) {
            return super.convertCondition(condition);
        }
        return 3;
    }

    @Override
    public final JobInfo.Builder setPeriodic(JobInfo.Builder builder, long interval, long flex) {
        // Uses the two-argument setPeriodic with a flex window; for example, an interval of 15
        // minutes with a flex of 5 minutes lets the job run in the last 5 minutes of each period.
        return builder.setPeriodic(interval, flex);
    }

    @Override
    public final boolean isPlatformJobScheduled(AlarmJob alarmJob) {
        try {
            // getPendingJob returns null when no job with that id is pending; the result, null or
            // not, goes to isJobInfoScheduled together with the job to decide.
            return isJobInfoScheduled(((JobScheduler) ((Context) context).getSystemService("jobscheduler")).getPendingJob(alarmJob.params.jobId), alarmJob);
        } catch (Exception e) {
            ((AlarmLogger) logger).error(e);
            // Any exception raised during the lookup is logged and treated as the job not being
            // scheduled.
            return false;
        }
    }
}
