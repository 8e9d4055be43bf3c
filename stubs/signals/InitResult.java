// Stand-in for an ads signal-collection result type, renamed into this package.
package signals;

public class InitResult {
}
