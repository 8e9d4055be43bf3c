// Stand-in for the ad wrapper's Google Mobile Ads network adapter (vendor ad library) renamed into
// this package.
package networks;

import proxy.AdProxy;

public class AdNetworkAdapter extends AdProxy {
}
