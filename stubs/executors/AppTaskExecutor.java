// Stand-in for AndroidX arch-core ArchTaskExecutor, renamed into this package: a shared disk-IO
// executor.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppTaskExecutor {
    private static volatile AppTaskExecutor instance;
    public final Delegate delegate = new Delegate();

    public static AppTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (AppTaskExecutor.class) {
                if (instance == null) instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    public static class Delegate {
        public final Executor ioExecutor = Executors.newFixedThreadPool(4);
    }
}
