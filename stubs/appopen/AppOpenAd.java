// Stand-in for the ad wrapper's app-open ad base (vendor ad library) renamed into this package
// (also reached as z4.AppOpenAd): a loaded ad and when it was loaded.
package appopen;

public abstract class AppOpenAd {
    public long loadTime;

    public abstract boolean isExpired();

    public abstract void clear();
}
