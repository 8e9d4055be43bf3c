// Stand-in for Glide's SizeReadyCallback, renamed into this package.
package app.viewtarget;

public interface SizeCallback {
    void onSizeReady(int width, int height);
}
