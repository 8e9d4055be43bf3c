// Stand-in for the ad wrapper's ad provider (vendor ad library) renamed into this package (also
// reached as app.provider.AdProvider and adpool.AdProvider): the units it serves and, per
// placement, the ads it has loaded. No ad network is reachable here, so nothing is ever loaded.
package provider;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adpool.AdSlot;

public class AdProvider {
    private static final AdProvider INSTANCE = new AdProvider();

    public boolean enabled = true;
    public boolean initialized;
    public Context context;
    public final HashMap units = new HashMap();
    public final HashMap<String, AdSlot> slots = new HashMap<>();

    public static AdProvider getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context;
    }

    public void init(Context context) {
        attach(context);
    }

    public void onInitialized() {
        initialized = true;
    }

    public List loadAds(String unitId, Context context, boolean preload, int count) {
        return new ArrayList();
    }
}
