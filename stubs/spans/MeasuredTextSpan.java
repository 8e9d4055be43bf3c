// Stands in for Markwon's OrderedListItemSpan, renamed: a list marker whose text width is measured
// with the TextView's paint.
package spans;

public class MeasuredTextSpan {
    public String text = "";
    public int width;
}
