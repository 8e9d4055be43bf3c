// Stand-in for a library pair type (instanceof target only), renamed into this package.
package util;

public class Pair2 {
}
