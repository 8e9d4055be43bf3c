/*
 * Handles a tap on a purchase option by launching billing for its product through AdCacheManager
 * and logging analytics. The mode picks the labels: 0 and 1 log Product Permanent with suffix
 * PerClicked, 2 logs Month with MonthClicked, and any other value logs Year with YearClicked.
 * After the purchase is launched, up to two more events are logged, each being the activity's
 * fromSource or fromVipDialog with the suffix appended; for example, fromSource "Settings" with
 * mode 2 logs "SettingsMonthClicked".
 */
package app.subscription;

import android.text.TextUtils;
import android.view.View;

import com.dalmelin.notepad.iab.SubscriptionActivity;

import adcache.AdCacheManager;

import analytics.AnalyticsLogger;

import app.iab.model.AdSettingsHolder;

import products.Product;

import settings.AdSettings;

public final class PurchaseClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    /**
     * OneTimePurchaseUpdater passes 0 for the card and 1 for the loading view;
     * SubscriptionPricesUpdater passes 2 for the monthly and 3 for the yearly option.
     */
    public final int mode;
    public final Product product;

    public PurchaseClickListener(SubscriptionActivity activity, Product product, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {

        int mode = this.mode;
        Product product = this.product;
        SubscriptionActivity activity = this.activity;
        // Each branch repeats the same three steps and differs only in the Product parameter and
        // the event suffix.
        switch (mode) {
            case 0:


                int source = SubscriptionActivity.SOURCE_NONE;
                activity.getClass();
                AnalyticsLogger.logEventWithParam("SubscriptionProductClicked", "Product", "Permanent");
                AdSettings settings = AdSettingsHolder.current;
                // The generic click event is logged before the purchase is launched, and the
                // source-specific ones after it.
                AdCacheManager.getInstance().launchPurchase(activity, product);
                // TextUtils.isEmpty is true for null and for an empty string, so no event is
                // logged with a missing prefix.
                if (!TextUtils.isEmpty(activity.fromSource)) {
                    StringBuilder sourceEvent = new StringBuilder();
                    sourceEvent.append(activity.fromSource);
                    sourceEvent.append("PerClicked");
                    AnalyticsLogger.logEvent(sourceEvent.toString());
                }

                // Both prefixes are checked independently, so one click can log two source events.
                if (!TextUtils.isEmpty(activity.fromVipDialog)) {
                    StringBuilder dialogEvent = new StringBuilder();
                    dialogEvent.append(activity.fromVipDialog);
                    dialogEvent.append("PerClicked");
                    AnalyticsLogger.logEvent(dialogEvent.toString());
                }
                return;


            // Same steps as mode 0; only the view the listener is attached to differs.
            case 1:

                source = SubscriptionActivity.SOURCE_NONE;
                activity.getClass();
                AnalyticsLogger.logEventWithParam("SubscriptionProductClicked", "Product", "Permanent");
                settings = AdSettingsHolder.current;
                AdCacheManager.getInstance().launchPurchase(activity, product);
                if (!TextUtils.isEmpty(activity.fromSource)) {
                    StringBuilder permanentSourceEvent = new StringBuilder();
                    permanentSourceEvent.append(activity.fromSource);
                    permanentSourceEvent.append("PerClicked");
                    AnalyticsLogger.logEvent(permanentSourceEvent.toString());
                }

                if (!TextUtils.isEmpty(activity.fromVipDialog)) {
                    StringBuilder permanentDialogEvent = new StringBuilder();
                    permanentDialogEvent.append(activity.fromVipDialog);
                    permanentDialogEvent.append("PerClicked");
                    AnalyticsLogger.logEvent(permanentDialogEvent.toString());
                }
                return;


            // Monthly option: the same steps with Month labels.
            case 2:

                source = SubscriptionActivity.SOURCE_NONE;
                activity.getClass();
                AnalyticsLogger.logEventWithParam("SubscriptionProductClicked", "Product", "Month");
                settings = AdSettingsHolder.current;
                AdCacheManager.getInstance().launchPurchase(activity, product);
                if (!TextUtils.isEmpty(activity.fromSource)) {
                    StringBuilder monthSourceEvent = new StringBuilder();
                    monthSourceEvent.append(activity.fromSource);
                    monthSourceEvent.append("MonthClicked");
                    AnalyticsLogger.logEvent(monthSourceEvent.toString());
                }

                if (!TextUtils.isEmpty(activity.fromVipDialog)) {
                    StringBuilder monthDialogEvent = new StringBuilder();
                    monthDialogEvent.append(activity.fromVipDialog);
                    monthDialogEvent.append("MonthClicked");
                    AnalyticsLogger.logEvent(monthDialogEvent.toString());
                }
                return;

            // Mode 3 and any unexpected mode are treated as the yearly option.
            default:

                source = SubscriptionActivity.SOURCE_NONE;
                activity.getClass();
                AnalyticsLogger.logEventWithParam("SubscriptionProductClicked", "Product", "Year");
                settings = AdSettingsHolder.current;
                AdCacheManager.getInstance().launchPurchase(activity, product);
                if (!TextUtils.isEmpty(activity.fromSource)) {
                    StringBuilder yearSourceEvent = new StringBuilder();
                    yearSourceEvent.append(activity.fromSource);
                    yearSourceEvent.append("YearClicked");
                    AnalyticsLogger.logEvent(yearSourceEvent.toString());
                }

                if (!TextUtils.isEmpty(activity.fromVipDialog)) {
                    StringBuilder yearDialogEvent = new StringBuilder();
                    yearDialogEvent.append(activity.fromVipDialog);
                    yearDialogEvent.append("YearClicked");
                    AnalyticsLogger.logEvent(yearDialogEvent.toString());
                }
        }

    }

}
