// Stand-in for a datatransport clock, renamed into this package.
package timing;

public class TimingSource {
    public final int kind;

    public TimingSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 0 ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
    }
}
