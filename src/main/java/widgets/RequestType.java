package widgets;

/**
 * One "add widget" option of the add-widget screen: its index and how many pin attempts were
 * made for it in a row.
 */
public final class RequestType {
    public final int type;
    public int count;

    public RequestType(int type) {
        this.type = type;
    }
}
