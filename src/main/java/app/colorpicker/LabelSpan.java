/*
 * Holds a start-end range and a label string. The three-int constructor sets an empty label.
 */
package app.colorpicker;

public final class LabelSpan {
    public int start, end;
    public String label;

    // the first argument is not used
    public LabelSpan(int ignored, int start, int end) {
        this(start, "", end);
    }

    public LabelSpan(int start, String label, int end) {
        this.start = start;
        this.end = end;
        this.label = label;
    }
}
