/*
 * ARouter provider contract for the ad manager: SDK setup, ad requests, taking cached app-open
 * ads, an on/off switch and init-complete listeners.
 */
package com.dalmelin.ad.manager.api;

import android.app.Application;
import android.content.ContextWrapper;

import adlistener.Callback;
import adrequest.AdInstance;
import appopen.AppOpenAd;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalmelin.ad.strategy.SplashAdCallback;

public interface AdService extends IProvider {

    AdInstance createRequest(String tag);

    void initAds(Application application);

    /**
     * May return null; a returned ad has been removed from its cache.
     */
    AppOpenAd getLoadedAd(ContextWrapper context, String adUnitId);

    void setAdsEnabled(boolean enable);

    void addListener(SplashAdCallback listener);

    boolean removeListener(Callback listener);

}
