// Stand-in for Guava's ListenableFuture as WorkManager uses it, renamed into this package.
package concurrent;

import java.util.concurrent.Future;

public interface ObservableFuture extends Future {
}
