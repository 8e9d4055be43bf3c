// Stand-in for the ad wrapper's ad limit settings (vendor ad library) renamed into this package.
package common;

public class AdLimit {
    public boolean active;
    public long limitTime;
}
