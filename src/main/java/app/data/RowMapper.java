package app.data;

/**
 * Maps one value to another, such as an open database to what a query read from it.
 */
public interface RowMapper {
    Object apply(Object value);
}
