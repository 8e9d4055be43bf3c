package app.notedetail.listeners;

import android.view.DragEvent;
import android.view.View;

/**
 * Returning true for every event, including the drag start, keeps this view receiving the whole
 * drag.
 */
public final class DragConsumeListener implements View.OnDragListener {
    // Accepts every drag event so nothing is dropped into the view
    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent dragEvent) {
        return true;
    }
}
