// Stands in for kotlinx.coroutines.CoroutineScope (kotlinx.coroutines), renamed.
package scopes;

public interface CoroutineScopeRef {
}
