// Stand-in for the ad wrapper's app-open interval settings (vendor ad library) renamed into this
// package.
package adconfig;

public class AdConfig {
    public boolean alwaysAllow;
    public long intervalMinutes;
}
