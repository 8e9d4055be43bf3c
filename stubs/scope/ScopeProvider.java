// Stand-in for a process-wide kotlinx.coroutines scope getter, renamed into this package.
package scope;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static CoroutineScope get() {
        return GlobalScope.INSTANCE;
    }
}
