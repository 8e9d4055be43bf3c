// Stand-in for the ad wrapper's ad network adapter (vendor ad library) renamed into this package.
package proxy;

public class AdProxy {
}
