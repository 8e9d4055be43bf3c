/*
 * Handles a task that a thread pool refuses by logging an error under the ARouter:: tag. The task
 * itself is never run.
 */
package task.pool;

import router.ArouterLogHolder;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        ArouterLogHolder.logger.error("ARouter::", "Task rejected, too many task!");
    }
}
