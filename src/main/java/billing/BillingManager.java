package billing;

import app.iab.model.AdSettingsHolder;

/**
 * The billing manager under the name the ad and IAB services use; the one instance is made by
 * AdCacheManager.
 */
public final class BillingManager extends AdSettingsHolder {
}
