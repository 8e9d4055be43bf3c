// Stand-in for Glide's Options, renamed into this package.
package loading;

public class Options {
}
