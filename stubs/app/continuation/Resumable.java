// Stand-in for Kotlin's Continuation renamed into this package (reached only by residue code).
package app.continuation;

public interface Resumable {
}
