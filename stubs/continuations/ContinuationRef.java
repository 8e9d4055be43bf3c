// Stands in for kotlin.coroutines.Continuation (Kotlin runtime), renamed: the rest of a suspended
// computation.
package continuations;

public interface ContinuationRef {
}
