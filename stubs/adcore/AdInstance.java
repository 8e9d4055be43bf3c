// Stand-in for a library value-callback type (a parameter type only), renamed into this package.
package adcore;

public class AdInstance {
}
