// Stands in for a library holder of a pending query (renamed into the app's package) that only
// residue code (DispatchRunnable kind 3) reaches: the query to start.
package app.loader;

public class QueryRunner {
    public Object query;
}
