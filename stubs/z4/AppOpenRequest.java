// Stand-in for the ad wrapper's app-open load request (vendor ad library, shrunk package).
package z4;

public class AppOpenRequest {
    public final String adUnitId;

    public AppOpenRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
