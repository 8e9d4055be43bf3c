// Stand-in for the ad wrapper's loaded native ad (vendor ad library) renamed into this package
// (also reached as ad.NativeAd). No native ad is ever loaded here.
package nativead;

public class NativeAd {
    public Object listener;
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
