// Stand-in for a scheduled job's time window in the android-job library (renamed): start and end
// of the window and the flex length, in milliseconds from now.
package alarm;

public final class AlarmWindow {
    public final long startMs;
    public final long endMs;
    public final long flexMs;

    public AlarmWindow(long startMs, long endMs, long flexMs) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.flexMs = flexMs;
    }
}
