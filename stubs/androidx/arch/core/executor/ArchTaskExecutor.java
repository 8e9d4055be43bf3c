// Stand-in for AndroidX arch-core ArchTaskExecutor: a shared disk-IO executor.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Offers only disk IO; the library's class also runs main-thread tasks.
 */
public class ArchTaskExecutor {
    private static volatile ArchTaskExecutor instance;
    private final Executor diskIO = Executors.newFixedThreadPool(4);

    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }
}
