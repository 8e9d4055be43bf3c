// Stand-in for the ad wrapper's native ad unit (vendor ad library) renamed into this package.
package nativeunits;

public class NativeAdUnit {
    public final String unitId;

    public NativeAdUnit(String unitId) {
        this.unitId = unitId;
    }
}
