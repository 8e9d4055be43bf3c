// Stand-in for WorkManager's StartStopToken, renamed into this package.
package workimpl;

public class WorkToken {
}
