// Stand-in for Glide's view-target layout listener, renamed into this package.
package app.layout;

public class Callback {
}
