/*
 * Ads module for the main package process, ordered after consent, session, common init, IAB and
 * remote config. Its init only registers an AdsInitTask with ConsentManager, so the ads setup
 * waits for a consent callback. getConfiguredString resolves the ad unit IDs for that task.
 */
package app.lifecycle.runnable;

import android.app.Application;
import android.text.TextUtils;

import app.consent.ConsentManager;
import app.consent.UmpModule;
import app.module.dependency.CommonAppInit;
import app.module.dependency2.SessionInitializer;
import app.remoteconfig.RemoteConfigModule;

import config.ConfigManager;

import configstore.ConfigCache;
import configstore.ParameterReader;

import modules.AppModule;
import modules.ModuleAnnotation;

import java.util.concurrent.atomic.AtomicBoolean;

@ModuleAnnotation(
    process = "package",
    name = "Ads",
    dependent = {
        UmpModule.class,
        SessionInitializer.class,
        CommonAppInit.class,
        IabModule.class,
        RemoteConfigModule.class
    })
public class AdsModule extends AppModule {
  // Shared with AdsInitTask so that the ads setup runs once per process.
  public static final AtomicBoolean initialized = new AtomicBoolean(false);

  @Override
  public final void init(Application application) {
    ConsentManager.addListener(new AdsInitTask(this, application));
  }

  @Override
  public final void release() {
  }

  public static String getConfiguredString(Application app, String key, int resId) {
    ConfigManager instance = ConfigManager.getInstance();
    ParameterReader fetcher = instance.reader;
    ConfigCache source = fetcher.activeCache;
    String value = ParameterReader.getString(source, key);
    if (value != null) {
      fetcher.notifyListeners(source.getCached(), key);
    } else {
      value = ParameterReader.getString(fetcher.defaultCache, key);
      if (value == null) {
        ParameterReader.logMissing(key, "String");
        value = "";
      }
    }
    // Example: a key present in neither cache is logged, becomes "" and returns the string
    // resource. An empty active value still notifies listeners, yet it also falls back to the
    // resource.
    return TextUtils.isEmpty(value) ? app.getString(resId) : value;
  }
}
