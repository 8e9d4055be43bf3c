// Stand-in for Lottie's Content interface, renamed into this package.
package content;

public interface Content {
}
