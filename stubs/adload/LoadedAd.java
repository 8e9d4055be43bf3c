// Stand-in for a loaded Google Mobile Ads full-screen ad (renamed into this package).
package adload;

import fullscreen.FullScreenAd;

public class LoadedAd extends FullScreenAd {
}
