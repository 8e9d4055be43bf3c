package ads;

/**
 * Lightweight holder for basic native-ad metadata.
 */
public final class NativeAdInfo {

    // Ad unit identifier.
    public final String adUnit;

    public NativeAdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        // adVendor is a fixed 1 in the text, not a field.
        return "NativeAdInfo{adUnit='" + adUnit + "', adVendor=1}";
    }
}
