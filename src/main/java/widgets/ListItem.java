package widgets;

/**
 * One sample row of a list widget preview.
 */
public final class ListItem {
    public final String title;
    public final String content;

    public ListItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
