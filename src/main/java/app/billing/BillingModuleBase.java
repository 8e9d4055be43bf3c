/*
 * Registers the app's purchasable products with the shared billing cache when the module is
 * initialized. init keeps the Application and reads two subscription ids and one one-time product
 * id from string resources. Only on the cache manager's first initialization does it store a
 * context, the "iab_file" preferences, the product list and a new billing client on that
 * singleton, then flag it initialized.
 */
package app.billing;

import adcache.AdCacheManager;

import settings.AdSettings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import callback.Callback;

import checks.Checks;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import app.iab.model.AdSettingsHolder;
import app.iab.model.ProductInfo;

import iabclient.IabClient;
import iabclient.IabClientOptions;

import iabhost.IabHost;

import java.util.ArrayList;

import modules.AppModule;

public abstract class BillingModuleBase extends AppModule {
    public Application app;
    /**
     * Host handed in by the subclass; init only checks that it is not null, and a null host throws
     * NullPointerException there.
     */
    public final IabHost billing;

    public BillingModuleBase(IabHost iabHost) {
        this.billing = iabHost;
    }

    @Override
    public void init(Application application) {
        this.app = application;
        AdSettings settings = AdSettingsHolder.settings;
        AdSettingsHolder adCacheManager = AdCacheManager.getInstance();
        Context appContext = this.app;
        billing.getClass();
        Checks.checkNotNullParameter(appContext, "mApp");
        // Order is fixed: two "subs" entries, then one "inapp" entry. The list is built on every
        // call, even when the manager is already initialized and the list is then thrown away.
        ArrayList arrayList = new ArrayList();
        String firstSubsId = appContext.getString(R.string.a27);
        Checks.checkNotNullExpressionValue(firstSubsId, "getString(...)");
        arrayList.add(new ProductInfo("subs", firstSubsId));
        String secondSubsId = appContext.getString(R.string.a2_);
        Checks.checkNotNullExpressionValue(secondSubsId, "getString(...)");
        arrayList.add(new ProductInfo("subs", secondSubsId));
        String inappId = appContext.getString(R.string.xh);
        Checks.checkNotNullExpressionValue(inappId, "getString(...)");
        arrayList.add(new ProductInfo("inapp", inappId));
        adCacheManager.getClass();
        Checks.checkNotNullParameter(application, "context");
        // This guard makes repeated init calls harmless for the manager; without it the products
        // would be appended a second time and a second client created.
        if (!adCacheManager.initialized) {
            adCacheManager.context = application;
            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
            SharedPreferences sharedPreferences = application.getSharedPreferences("iab_file", 0);
            Checks.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            adCacheManager.prefs = sharedPreferences;
            adCacheManager.productList.addAll(arrayList);
            Context context = adCacheManager.context;
            if (context == null) {
                Checks.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            Callback callback = new app.lifecycle.TaggedValue(adCacheManager, 2);
            IabClientOptions options = new IabClientOptions();
            options.pendingPurchasesEnabled = true;
            options.oneTimeProductsEnabled = true;
            IabClient iabClient = new IabClient(options, context, callback);
            adCacheManager.billingClient = iabClient;
            // Set last, after the client exists, so the guard above only closes once setup has
            // fully run.
            adCacheManager.initialized = true;
        }
    }
}
