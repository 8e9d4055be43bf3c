/*
 * Keeps ads switched on only while the IAB service reports no products. Both callbacks rerun the
 * same check, so any owned product turns ads off and an empty list turns them back on.
 */
package com.dalmelin.ad.strategy;

import billing.IabStateListener;

import com.dalmelin.ad.manager.api.AdService;
import com.dalmelin.iab.api.IABService;

public final class AdStrategyListener implements IabStateListener {

    public final AdStrategy adStrategy;

    public AdStrategyListener(AdStrategy adStrategy) {
        this.adStrategy = adStrategy;
    }

    @java.lang.Override
    public void onProductsLoaded() {
        AdStrategy adStrategy = this.adStrategy;
        AdService adService = adStrategy.adService;
        IABService iabService = adStrategy.iabService;
        boolean isEmpty = iabService.getProducts().isEmpty();
        // Passes isEmpty straight through, so true (no products) enables ads.
        adService.setAdsEnabled(isEmpty);
    }

    @java.lang.Override
    public void onProductsChanged() {
        AdStrategy adStrategy = this.adStrategy;
        AdService adService = adStrategy.adService;
        IABService iabService = adStrategy.iabService;
        boolean isEmpty = iabService.getProducts().isEmpty();
        adService.setAdsEnabled(isEmpty);
    }
}
