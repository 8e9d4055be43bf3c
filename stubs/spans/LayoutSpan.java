// Stands in for Markwon's TextLayoutSpan, renamed: marks text laid out by a TextView.
package spans;

public class LayoutSpan {
}
