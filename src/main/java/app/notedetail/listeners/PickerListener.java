package app.notedetail.listeners;

/**
 * Takes a colour picked for the note, as a colour string such as "#FFF44336".
 */
public interface PickerListener {
    void applyNoteColor(String color);
}
