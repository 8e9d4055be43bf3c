// Stand-in for the android-job library's network condition enum (renamed; also reached as
// job.JobCondition).
package alarm;

public enum JobCondition {
    ANY, CONNECTED, UNMETERED, NOT_ROAMING, METERED
}
