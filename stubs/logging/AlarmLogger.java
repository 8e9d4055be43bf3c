// Stand-in for the android-job library's logger (JobCat, renamed; also reached as
// joblog.AlarmLogger): logs nowhere.
package logging;

public final class AlarmLogger {
    public final String tag;

    public AlarmLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
    }

    public void warn(String message) {
    }

    public void error(Throwable error) {
    }
}
