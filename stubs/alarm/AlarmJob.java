// Stand-in for the android-job library's job request (renamed; also reached as job.AlarmJob): its
// id and its time window.
package alarm;

public final class AlarmJob {
    public final Params params;
    public final AlarmWindow window;

    public AlarmJob(int jobId, AlarmWindow window) {
        this.params = new Params(jobId);
        this.window = window;
    }

    public static final class Params {
        public final int jobId;

        public Params(int jobId) {
            this.jobId = jobId;
        }
    }

    @Override
    public String toString() {
        return "request{id=" + params.jobId + "}";
    }
}
