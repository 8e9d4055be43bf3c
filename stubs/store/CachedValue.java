// Stand-in for Lottie's LottieComposition type, renamed into this package.
package store;

public class CachedValue {
}
