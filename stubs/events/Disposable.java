// Stand-in for a library marker interface (unidentified) that the merged TaggedHolder implements.
package events;

public interface Disposable {
}
