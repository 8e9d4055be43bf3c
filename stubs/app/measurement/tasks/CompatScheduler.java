// Stand-in for the android-job library's job proxy base type (renamed into this package).
package app.measurement.tasks;

public abstract class CompatScheduler {
}
