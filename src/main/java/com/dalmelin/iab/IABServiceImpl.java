/*
 * Exposes billing operations as an ARouter provider at /iab/service. Each method delegates to the
 * object returned by AdCacheManager.getInstance(): it reads that object's product list, queues a
 * product query on it, or adds to its listener list.
 */
package com.dalmelin.iab;

import adcache.AdCacheManager;

import android.content.Context;

import billing.BillingManager;
import app.iab.model.QueryLauncher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelin.ad.strategy.AdStrategyListener;
import com.dalmelin.iab.api.IABService;

import java.util.ArrayList;

import settings.AdSettings;

@Route(name = "IABService", path = "/iab/service")
public final class IABServiceImpl implements IABService {
    /**
     * Nothing is set up here; all state lives in the shared instance from AdCacheManager.
     */
    @Override // com.alibaba.android.arouter.facade.template.IProvider
    public final void init(Context context) {
    }

    @Override // com.dalmelin.iab.api.IABService
    public final ArrayList getProducts() {
        AdSettings adSettings = BillingManager.settings;
        return AdCacheManager.getInstance().getProducts();
    }

    @Override // com.dalmelin.iab.api.IABService
    public final void refreshProducts() {
        AdSettings adSettings = BillingManager.settings;
        BillingManager billingManager = AdCacheManager.getInstance();
        billingManager.getClass();
        // The product query is handed to the manager's execute as a QueryLauncher, not run inline
        // in this call.
        billingManager.execute(new QueryLauncher(billingManager, 2));
    }

    @Override // com.dalmelin.iab.api.IABService
    public final void addListener(AdStrategyListener adStrategyListener) {
        AdSettings adSettings = BillingManager.settings;
        BillingManager billingManager = AdCacheManager.getInstance();
        billingManager.getClass();
        // Adds the listener straight to the manager's own listener list.
        billingManager.listeners.add(adStrategyListener);
    }
}
