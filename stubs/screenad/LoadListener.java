// Stand-in for the ad wrapper's load listener (vendor ad library) renamed into this package.
package screenad;

public interface LoadListener {
    void onLoaded(Object holder);

    void onFailed(Object detail);
}
