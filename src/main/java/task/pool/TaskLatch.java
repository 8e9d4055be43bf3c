/*
 * A CountDownLatch that counts down from count and adds no behavior.
 */
package task.pool;

import java.util.concurrent.CountDownLatch;

public final class TaskLatch extends CountDownLatch {
    public TaskLatch(int count) {
        super(count);
    }
}
