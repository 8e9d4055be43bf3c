// Stand-in for kotlinx.coroutines CoroutineScope renamed into this package.
package app.coroutines;

public interface TaskScope {
}
