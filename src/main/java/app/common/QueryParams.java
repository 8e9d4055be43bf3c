package app.common;

/**
 * Parameters a row consumer fills while a query is read.
 */
public final class QueryParams {
}
