// Stand-in for the ad wrapper's interstitial ad unit (vendor ad library) renamed into this package.
package screenad;

public class ScreenAdUnit {
    public final String unitId;

    public ScreenAdUnit(String unitId) {
        this.unitId = unitId;
    }
}
