// Stand-in for Glide's Initializable interface, renamed into this package.
package app.text;

public interface Initializable {
    void initialize();
}
