// Stand-in for kotlinx.coroutines' launch$default (BuildersKt), renamed into this package: starts
// block in scope on context, with the default start.
package coroutine;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Object launch(Object scope, Object context, Object block, int defaultsMask) {
        return BuildersKt.launch((CoroutineScope) scope, (kotlin.coroutines.CoroutineContext) context,
                CoroutineStart.DEFAULT, (Function2) block);
    }
}
