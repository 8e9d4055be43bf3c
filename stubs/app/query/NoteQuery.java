// Stands in for a library query (renamed into the app's package) that only residue code
// (DispatchRunnable kind 3) starts; the stand-in runs nothing and calls nothing back.
package app.query;

public class NoteQuery {
    public void enqueue(Object callback) {
    }
}
