package settings;

/**
 * The billing manager's companion: the one way to its shared instance (AdCacheManager).
 */
public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    private AdSettings() {
    }
}
