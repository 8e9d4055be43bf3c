package section;

/**
 * What reading a query gave: the number of rows read.
 */
public final class QueryResult {
    public final int rows;

    public QueryResult(int rows) {
        this.rows = rows;
    }
}
