// Stand-in for Lottie's BaseLayer type, renamed into this package.
package layer;

public class BaseLayer {
}
