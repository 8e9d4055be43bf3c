/*
 * Consent listener that runs the ads setup once per process, however many consent callbacks
 * arrive. The first call starts the ads SDK with one network adapter and the saved mute setting.
 * It then hands per-placement ad unit IDs to the native, full-screen and app-open managers,
 * reading each ID through AdsModule.getConfiguredString. Finally it installs an AdLimit and
 * registers AdStrategy listeners. Every call, first or not, ends by updating AppInitializer's
 * enabled flag from the ad cache.
 */
package app.lifecycle.runnable;

import android.app.Application;

import adcache.AdCacheManager;
import app.init.AppInitializer;
import app.batch.BatchConfig;

import app.consent.ConsentListener;
import app.consent.PublisherConsent;
import app.iab.model.AdSettingsHolder;

import com.dalmelin.ad.strategy.AdStrategy;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import common.AdLimit;
import app.dispatch.TaskRunnable;

import config.ConfigManager;

import configstore.ConfigCache;
import configstore.ParameterReader;

import nativeads.NativeAdConfig;
import nativeads.NativeAdManager;
import nativeunits.NativeAdUnit;

import networks.AdNetworkAdapter;

import openads.OpenAdConfig;
import openads.OpenAdManager;
import openunits.OpenAdUnit;

import prefs.PrefsHelper;

import screenad.ScreenAdUnit;
import screenads.ScreenAdConfig;
import screenads.ScreenAdManager;

import settings.AdSettings;

import threads.HandlerProvider;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdsInitTask implements ConsentListener {
  public final Application app;
  public final AdsModule owner;

  public AdsInitTask(AdsModule owner, Application app) {
    this.owner = owner;
    this.app = app;
  }

  @Override
  public final void onConsentChanged(PublisherConsent consent) {
    Application app = this.app;
    // getAndSet flips the shared flag atomically. Only the first callback in the process runs this
    // block, even if consent changes again or callbacks race.
    if (!AdsModule.initialized.getAndSet(true)) {
      ArrayList networks = new ArrayList<>();
      ArrayList extras = new ArrayList<>();
      ArrayList adapters = new ArrayList<>();
      adapters.add(new AdNetworkAdapter());
      // The SDK config receives networks holding just the one AdNetworkAdapter; extras stays
      // empty.
      networks.clear();
      networks.addAll(adapters);
      // The mute preference defaults to false when it was never saved.
      boolean muted = PrefsHelper.getBoolean("note_settings_preferences", "settings_ad_mute", false);
      BatchConfig sdkConfig = new BatchConfig(networks, muted, -1.0F, extras);
      boolean postToMain = AppInitializer.enabled;
      // initializing is set before the start, so a later pass cannot launch a second SDK start
      // while the first is pending. When enabled is set, the start is posted to the front of the
      // handler queue instead of running inline.
      if (!AppInitializer.initializing && !AppInitializer.initialized) {
        AppInitializer.initializing = true;
        if (postToMain) {
          TaskRunnable initTask = new TaskRunnable(10, app, sdkConfig);
          HandlerProvider.getInstance().getHandler().postAtFrontOfQueue(initTask);
        } else {
          AppInitializer.initialize(app, sdkConfig);
        }
      }

      HashMap nativeConfigs = new HashMap<>();
      NativeAdConfig noteList = new NativeAdConfig();
      noteList.preload = true;
      ArrayList noteListUnits = new ArrayList<>();
      // Units are added in H, M, L order under the key NoteListAd. Each ID falls back to its
      // string resource when the remote value is empty.
      noteListUnits.add(new NativeAdUnit(AdsModule.getConfiguredString(app, "AdNoteListH", R.string.tl)));
      noteListUnits.add(new NativeAdUnit(AdsModule.getConfiguredString(app, "AdNoteListM", R.string.tn)));
      noteListUnits.add(new NativeAdUnit(AdsModule.getConfiguredString(app, "AdNoteListL", R.string.tm)));
      noteList.setUnits(noteListUnits);
      nativeConfigs.put("NoteListAd", noteList);
      NativeAdConfig splashNative = new NativeAdConfig();
      // The splash native placement is registered without preloading, unlike the other native
      // placements here.
      splashNative.preload = false;
      ArrayList splashNativeUnits = new ArrayList<>();
      splashNativeUnits.add(new NativeAdUnit(AdsModule.getConfiguredString(app, "AdSplashNativeH", R.string.a23)));
      splashNative.setUnits(splashNativeUnits);
      nativeConfigs.put("SplashNative", splashNative);
      // The two list-scroll placements exist only when the remote MultipleAd flag is true.
      if (ConfigManager.getInstance().getBoolean("MultipleAd")) {
        NativeAdConfig scrollHigh = new NativeAdConfig();
        scrollHigh.preload = true;
        ArrayList scrollHighUnits = new ArrayList<>();
        scrollHighUnits.add(new NativeAdUnit(AdsModule.getConfiguredString(app, "AdListScrollH", R.string.ti)));
        scrollHigh.setUnits(scrollHighUnits);
        nativeConfigs.put("ListScrollHigh", scrollHigh);
        NativeAdConfig scrollMiddle = new NativeAdConfig();
        scrollMiddle.preload = true;
        ArrayList scrollMiddleUnits = new ArrayList<>();
        scrollMiddleUnits.add(new NativeAdUnit(AdsModule.getConfiguredString(app, "AdListScrollM", R.string.tk)));
        scrollMiddle.setUnits(scrollMiddleUnits);
        nativeConfigs.put("ListScrollMiddle", scrollMiddle);
      }
      NativeAdManager.INSTANCE.configure(nativeConfigs);

      HashMap screenConfigs = new HashMap<>();
      ScreenAdConfig appScreen = new ScreenAdConfig();
      ArrayList appScreenUnits = new ArrayList<>();
      // appScreen keeps this same list object, so the units added to it afterwards are the ones
      // AppScreen gets.
      appScreen.units = appScreenUnits;
      ArrayList screenUnits = new ArrayList<>();
      screenUnits.add(new ScreenAdUnit(AdsModule.getConfiguredString(app, "AdAppScreenH", R.string.ta)));
      screenUnits.add(new ScreenAdUnit(AdsModule.getConfiguredString(app, "AdAppScreenM", R.string.tb)));
      appScreenUnits.clear();
      appScreenUnits.addAll(screenUnits);
      screenConfigs.put("AppScreen", appScreen);
      ScreenAdManager.INSTANCE.configure(screenConfigs);

      HashMap openConfigs = new HashMap<>();
      OpenAdConfig session = new OpenAdConfig();
      session.preload = true;
      ArrayList sessionUnits = new ArrayList<>();
      sessionUnits.add(new OpenAdUnit(AdsModule.getConfiguredString(app, "AdAppOpenSessionH", R.string.ob)));
      sessionUnits.add(new OpenAdUnit(AdsModule.getConfiguredString(app, "AdAppOpenSessionM", R.string.oc)));
      // Units go into the config's own units list rather than replacing it.
      ArrayList sessionTarget = session.units;
      sessionTarget.clear();
      sessionTarget.addAll(sessionUnits);
      openConfigs.put("AppOpenSession", session);
      // The splash open-ad config leaves preload unset, unlike the session config.
      OpenAdConfig splash = new OpenAdConfig();
      ArrayList splashUnits = new ArrayList<>();
      splashUnits.add(new OpenAdUnit(AdsModule.getConfiguredString(app, "AdAppOpenSplashH", R.string.oa)));
      ArrayList splashTarget = splash.units;
      splashTarget.clear();
      splashTarget.addAll(splashUnits);
      openConfigs.put("AppOpenSplash", splash);
      OpenAdManager.getInstance().configure(openConfigs);

      // Active remote value first, then the default value, else 0.
      ParameterReader reader = ConfigManager.getInstance().reader;
      ConfigCache activeCache = reader.activeCache;
      // Example: if AdLimitTime is absent from both caches, the miss is logged and the limit time
      // is 0. Listeners are notified only when the active cache supplies the value.
      Long configured = ParameterReader.getLong(activeCache, "AdLimitTime");
      long limitTime;
      if (configured != null) {
        reader.notifyListeners(activeCache.getCached(), "AdLimitTime");
        limitTime = configured;
      } else {
        Long fallback = ParameterReader.getLong(reader.defaultCache, "AdLimitTime");
        if (fallback != null) {
          limitTime = fallback;
        } else {
          ParameterReader.logMissing("AdLimitTime", "Long");
          limitTime = 0L;
        }
      }
      AdLimit adLimit = new AdLimit();
      // The limit starts inactive. It is stored in the static field before the AdStrategy is
      // created and its listeners are registered.
      adLimit.active = false;
      adLimit.limitTime = limitTime;
      AdStrategy.adLimit = adLimit;
      new AdStrategy(app).registerListeners();
    }
    AdSettings settings = AdSettingsHolder.current;
    // Runs on every consent callback: enabled becomes true only while AdCacheManager has no
    // entries.
    AppInitializer.setEnabled(AdCacheManager.getInstance().getEntries().isEmpty());
  }
}
