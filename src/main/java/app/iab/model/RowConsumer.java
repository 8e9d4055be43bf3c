package app.iab.model;

import android.view.View;

import com.dalmelin.notepad.home.draw.DrawActivity;

import drawing.UndoRedoListener;

/**
 * Small callbacks merged into one class (shrunk name); kind picks the job. Kind 1: the drawing
 * screen's undo and redo buttons (first the screen, then the two buttons): enabled while the
 * canvas has a stroke to take back or to put back, and doing that when tapped. Kind 7 consumes the
 * rows of a query (first the query, then the map and parameters it fills) and keeps nothing.
 */
public final class RowConsumer implements UndoRedoListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public RowConsumer(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
        if (kind == 1) {
            ((View) first).setOnClickListener(v -> step(true));
            ((View) second).setOnClickListener(v -> step(false));
        }
    }

    /** Moves the last stroke from the drawing to the redo list, or back. */
    public final void step(boolean undo) {
        com.dalmelin.notepad.home.draw.DrawView view = ((DrawActivity) target).drawView;
        java.util.ArrayList from = undo ? view.strokes : view.redoStrokes;
        java.util.ArrayList to = undo ? view.redoStrokes : view.strokes;
        if (from.isEmpty()) {
            return;
        }
        to.add(from.remove(from.size() - 1));
        view.invalidate();
        view.notifyUndoRedoState();
    }

    @Override
    public final void onUndoRedoStateChanged(boolean canUndo, boolean canRedo) {
        if (kind != 1) {
            return;
        }
        View undo = (View) first;
        View redo = (View) second;
        undo.setEnabled(canUndo);
        redo.setEnabled(canRedo);
        undo.setAlpha(canUndo ? 1.0f : 0.4f);
        redo.setAlpha(canRedo ? 1.0f : 0.4f);
    }
}
