// Stand-in for Lottie's LottieDrawable type, renamed into this package.
package drawable;

public class AnimationDrawable {
}
