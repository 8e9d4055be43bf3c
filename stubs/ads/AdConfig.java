// Stand-in for a Google Mobile Ads internal config value (renamed into this package): its key.
package ads;

public class AdConfig {
    public String key = "";
}
