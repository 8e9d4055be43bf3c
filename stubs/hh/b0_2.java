// Stand-in for kotlinx.coroutines CoroutineScope under a shrunk name.
package hh;

import kotlinx.coroutines.CoroutineScope;

public interface b0_2 extends CoroutineScope {
}
