// Stand-in for WorkManager's ListenableWorker.Result.Retry, renamed into this package.
package results;

public class RetryResult {
}
