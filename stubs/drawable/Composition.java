// Stand-in for Lottie's LottieComposition type, renamed into this package.
package drawable;

public class Composition {
}
