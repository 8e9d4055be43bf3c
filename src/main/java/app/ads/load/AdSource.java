package app.ads.load;

/**
 * One ad source of a loading chain: the placement it loads from.
 */
public final class AdSource {
    public final String placementId;

    public AdSource(String placementId) {
        this.placementId = placementId;
    }
}
