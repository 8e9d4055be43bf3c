// Stand-in for the ad wrapper's app-open ad unit (vendor ad library) renamed into this package.
package openunits;

public class OpenAdUnit {
    public final String unitId;

    public OpenAdUnit(String unitId) {
        this.unitId = unitId;
    }
}
