package app.iab.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

import r3.c_2;
import r3.i_2;
import r5.ResultListener;
import settings.AdSettings;

/**
 * The billing manager (one per process, reached through AdCacheManager): the products the app
 * sells, the billing client, and the purchases the user holds. An empty purchase list means
 * nothing is bought, so ads and the other premium gates stay on. Only the billing client's
 * answers change that list.
 */
public class AdSettingsHolder {
    public static final AdSettings settings = AdSettings.INSTANCE;
    public static final AdSettings current = AdSettings.INSTANCE;

    public boolean initialized;
    public Context context;
    public SharedPreferences prefs;
    public final ArrayList<ProductInfo> productList = new ArrayList<>();
    public c_2 billingClient;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Told when the purchases are loaded (ListenerNotifier 0) and when they change (1).
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    // The same list under the name the screens use (home screen and note list add and remove
    // their StateListener here while they are open).
    public final CopyOnWriteArrayList<Object> observers = listeners;
    public boolean loading;
    public boolean ready;
    // Queries waiting while one is in progress.
    public final ArrayList<Object> pending = new ArrayList<>();
    // The purchases the user holds, in-app and subscriptions.
    public final ArrayList<Object> inAppPurchases = new ArrayList<>();
    public final ArrayList<Object> subsPurchases = new ArrayList<>();

    {
        // The premium gates (d_2.o) read the purchases through PurchaseState.
        billing.PurchaseState.track(inAppPurchases, subsPurchases);
    }

    // Every purchase the user holds.
    public final synchronized ArrayList getProducts() {
        ArrayList all = new ArrayList(inAppPurchases);
        all.addAll(subsPurchases);
        return all;
    }

    public final ArrayList getPurchases() {
        return getProducts();
    }

    public final ArrayList getEntries() {
        return getProducts();
    }

    public final ArrayList getCache() {
        return getProducts();
    }

    public final ArrayList getItems() {
        return getProducts();
    }

    public final ArrayList getAds() {
        return getProducts();
    }

    public final ArrayList getPending() {
        return getProducts();
    }

    public final ArrayList getPendingItems() {
        return getProducts();
    }

    public final synchronized boolean isSubscribed() {
        return !subsPurchases.isEmpty();
    }

    // Whether the Play Store can list the products here (found by SupportCheckCoroutine).
    public final boolean isAvailable() {
        return prefs != null && prefs.getBoolean("product_detail_support", false);
    }

    public final boolean isEnabled() {
        return isAvailable();
    }

    public final boolean isLoaded() {
        return isAvailable();
    }

    public final boolean isReady() {
        return isAvailable();
    }

    // Billing work runs on the main thread, in the order it is handed in.
    public final void execute(Function0 task) {
        handler.post(() -> task.invoke());
    }

    public final void enqueue(Function0 task) {
        execute(task);
    }

    public final void postTask(Function0 task) {
        execute(task);
    }

    // Asks the billing client for the purchases of one product type, keeps them, writes them to
    // prefKey and tells the listeners. A failed query keeps what is known.
    public static void queryPurchases(AdSettingsHolder holder, String type, String prefKey) {
        c_2 client = holder.billingClient;
        if (client == null) {
            return;
        }
        client.queryPurchasesAsync(type, (result, purchases) -> {
            if (result.a != c_2.OK) {
                return;
            }
            boolean changed;
            synchronized (holder) {
                ArrayList<Object> target = "subs".equals(type) ? holder.subsPurchases : holder.inAppPurchases;
                changed = !target.equals(purchases);
                target.clear();
                target.addAll(purchases);
            }
            if (holder.prefs != null) {
                holder.prefs.edit().putInt(prefKey, purchases.size()).apply();
            }
            boolean firstLoad = !holder.ready;
            holder.ready = true;
            if (firstLoad) {
                holder.handler.post(new ListenerNotifier(holder, 0));
            } else if (changed) {
                holder.handler.post(new ListenerNotifier(holder, 1));
            }
        });
    }

    // Starts Google Play's purchase flow for one product on the subscription screen.
    public final void launchPurchase(android.app.Activity activity, products.Product product) {
        new PurchaseFlowLauncher(product, this, (com.dalmelin.notepad.iab.SubscriptionActivity) activity).invoke();
    }

    // Asks the billing client for the details of the products of one type; the listener gets the
    // response code and the details. attempt counts the tries of this query.
    public final void load(String type, ResultListener listener, int attempt) {
        c_2 client = billingClient;
        if (client == null) {
            listener.onPurchasesUpdated(c_2.BILLING_UNAVAILABLE, new ArrayList());
            return;
        }
        List<String> ids = new ArrayList<>();
        for (ProductInfo info : productList) {
            if (info.type.equals(type)) {
                ids.add(info.productId);
            }
        }
        client.queryProductDetailsAsync(ids, type, (i_2 result, List details) ->
                handler.post(() -> listener.onPurchasesUpdated(result.a, details)));
    }
}
