// Stand-in for the android-job library's job-proxy timing helpers (renamed): the window's start,
// end and flex start.
package alarm;

public final class AlarmTiming {
    private AlarmTiming() {
    }

    public static long getStartMs(AlarmJob job) {
        return job.window.startMs;
    }

    public static long getEndMs(AlarmJob job, boolean flexSupport) {
        return job.window.endMs;
    }

    public static long getFlexStartMs(AlarmJob job) {
        return job.window.endMs - job.window.flexMs;
    }
}
