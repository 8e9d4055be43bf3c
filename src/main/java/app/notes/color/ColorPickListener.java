package app.notes.color;

import listeners.PickerColorListener;

/**
 * Holds the dialog it belongs to. It is registered on the picker from ensurePickerInflated.
 */
public final class ColorPickListener implements PickerColorListener {
    public final NoteColorActivity owner;

    public ColorPickListener(NoteColorActivity activity) {
        this.owner = activity;
    }
}
