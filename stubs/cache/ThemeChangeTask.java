// Stand-in for Lottie's KeyPath type, renamed into this package.
package cache;

public class ThemeChangeTask {
}
