// Stand-in for WorkManager's ListenableWorker.Result (renamed into this package): the outcome a
// worker returns.
package core;

public final class WorkResult {
    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
    public static final int RETRY = 2;

    private static final WorkResult SUCCESS_RESULT = new WorkResult(SUCCESS);
    private static final WorkResult FAILURE_RESULT = new WorkResult(FAILURE);
    private static final WorkResult RETRY_RESULT = new WorkResult(RETRY);

    public final int kind;

    private WorkResult(int kind) {
        this.kind = kind;
    }

    public static WorkResult success() {
        return SUCCESS_RESULT;
    }

    public static WorkResult failure() {
        return FAILURE_RESULT;
    }

    public static WorkResult retry() {
        return RETRY_RESULT;
    }
}
