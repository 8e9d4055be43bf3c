/*
 * Serves app-open ads from a per-unit cache and makes ad work wait on the static readiness state
 * in AppInitializer. Callers can register for an init-complete callback, or take a loaded ad out
 * of a slot's cache, which triggers a refill. They can also start SDK setup: each of three init
 * steps either runs now or is queued as a ContextTask until initialization finishes. Turning ads
 * on and off is passed unchanged to AppInitializer.
 */
package com.dalmelin.ad.manager;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import app.init.AppInitializer;
import app.init.ContextTask;
import adlistener.Callback;
import provider.AdProvider;
import adpool.AdSlot;
import adrequest.AdInstance;
import appopen.AppOpenAd;
import app.loader.LoaderConfig;
import logger.DefaultLogger;
import app.shared.SharedInstances;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelin.ad.manager.api.AdService;
import com.dalmelin.ad.strategy.SplashAdCallback;

import java.util.ArrayList;
import java.util.Iterator;

@Route(path = "/ad/manager", name = "AdService")
public class AdServiceImpl implements AdService {

    @Override
    public void addListener(SplashAdCallback listener) {
        if (AppInitializer.initialized) {
            listener.onInitComplete();
        } else {
            AppInitializer.listeners.add(listener);
        }
    }

    @Override
    public boolean removeListener(Callback listener) {
        return AppInitializer.listeners.remove(listener);
    }

    @Override
    public AdInstance createRequest(String adUnitId) {
        ArrayList pendingTasks = AppInitializer.pendingTasks;
        AdProvider provider = AdProvider.getInstance();
        return new AdInstance(provider, adUnitId, 17);
    }

    @Override
    public AppOpenAd getLoadedAd(ContextWrapper context, String adUnitId) {
        AppOpenAd result = null;
        if (AppInitializer.initialized) {
            AdProvider provider = AdProvider.getInstance();
            Context applicationContext = context.getApplicationContext();
            if (provider.initialized) {
                AdSlot slot = (AdSlot) provider.slots.get(adUnitId);
                if (slot != null) {
                    ArrayList loadedAds = slot.loadedAds;
                    if (!loadedAds.isEmpty()) {
                        Iterator iterator = loadedAds.iterator();
                        // Expired ads are dropped; the first fresh one is taken out of the cache.
                        while (iterator.hasNext()) {
                            AppOpenAd ad = (AppOpenAd) iterator.next();
                            boolean expired = ad.isExpired();
                            iterator.remove();
                            if (!expired) {
                                result = ad;
                                break;
                            }
                        }
                        // Refills the slot from the application context after any take, including
                        // when every cached ad had expired and null is returned.
                        slot.preload(applicationContext);
                        return result;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void setAdsEnabled(boolean enabled) {
        AppInitializer.setEnabled(enabled);
    }

    @Override
    public void initAds(Application application) {
        AppInitializer.initOrQueue(application);
        if (AppInitializer.initialized) {
            LoaderConfig.INSTANCE.init(application.getApplicationContext());
        } else {
            AppInitializer.pendingTasks.add(new ContextTask(application.getApplicationContext(), 2));
        }
        if (AppInitializer.initialized) {
            DefaultLogger.INSTANCE.init(application.getApplicationContext());
        } else {
            AppInitializer.pendingTasks.add(new ContextTask(application.getApplicationContext(), 3));
        }
        if (AppInitializer.initialized) {
            SharedInstances.INSTANCE.init(application.getApplicationContext());
        } else {
            AppInitializer.pendingTasks.add(new ContextTask(application.getApplicationContext(), 1));
        }
    }


    @Override
    public void init(Context context) {

    }
}
