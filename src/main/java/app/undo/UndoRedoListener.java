/*
 * Receives two notices: a plain change and a change over a start to stop range.
 */
package app.undo;

public interface UndoRedoListener {
    void onHistoryChanged();
    void onRangeChanged(int start, int stop);
}
