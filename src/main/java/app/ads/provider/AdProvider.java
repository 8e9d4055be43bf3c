package app.ads.provider;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.ads.load.AdSource;
import app.loader.ChainLoader;
import app.loader.LoaderSources;

import screenad.ScreenAdUnit;
import screenads.ScreenAdConfig;
import screenads.ScreenAdManager;

/**
 * The interstitial source: one ad loader per placement given to ScreenAdManager, by placement
 * name. Attached once the ad SDK is ready, it builds the loaders and, while enabled, starts them.
 */
public final class AdProvider extends provider.AdProvider {
    public final Object config;
    public final HashMap loaders = units;

    public AdProvider(Object config) {
        this.config = config;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        for (Map.Entry placement : (Iterable<Map.Entry>) ScreenAdManager.INSTANCE.placements.entrySet()) {
            LoaderSources sources = new LoaderSources();
            sources.items = new ArrayList();
            for (ScreenAdUnit unit : (ArrayList<ScreenAdUnit>) ((ScreenAdConfig) placement.getValue()).units) {
                sources.items.add(new AdSource(unit.unitId));
            }
            ChainLoader loader = new ChainLoader((String) placement.getKey(), sources);
            loaders.put(placement.getKey(), loader);
            if (enabled) {
                loader.start(context);
            }
        }
    }
}
