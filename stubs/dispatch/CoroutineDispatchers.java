// Stand-in for kotlinx.coroutines' Dispatchers, renamed into this package: background is the IO
// dispatcher.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineDispatchers {
    private CoroutineDispatchers() {
    }

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
