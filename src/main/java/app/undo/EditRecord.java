/*
 * One undo step: the start-to-end range in the editor, the text to put back there, and links to
 * neighbouring steps.
 */
package app.undo;

public final class EditRecord {
    public int end;
    public final int start;
    public boolean fromDeletion = false;
    public EditRecord next;
    public EditRecord prev;
    public CharSequence text;

    public EditRecord(int start, int end, CharSequence text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
