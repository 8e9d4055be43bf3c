/*
 * Fills the monthly and yearly subscription cards from a product query result. The result first
 * goes to the activity's addSubResult. Each product is then matched by id against R.string.a27 for
 * monthly and R.string.a2_ for yearly, and only its first offer's pricing phases are read to set
 * the price and trial text before the title and a purchase click listener are set. A matched
 * product without a usable first offer hides its card, and after the scan any card whose product
 * never appeared is hidden and an empty event is logged.
 */
package app.subscription;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;

import analytics.AnalyticsLogger;

import billing.PurchasesListener;

import java.util.Iterator;
import java.util.List;

import products.PricePhase;
import products.Product;
import products.SubscriptionOffer;

public final class SubscriptionPricesUpdater implements PurchasesListener {
    public final TextView yearPriceView;
    public final TextView yearTitleView;
    public final View yearContainer;
    public final TextView yearTrialView;
    public final TextView monthTitleView;
    public final SubscriptionActivity activity;
    public final TextView monthTrialView;
    public final TextView monthPriceView;
    public final View monthContainer;

    public SubscriptionPricesUpdater(SubscriptionActivity activity, TextView monthPriceView, TextView monthTrialView, TextView monthTitleView, View monthContainer, TextView yearPriceView, TextView yearTrialView, TextView yearTitleView, View yearContainer) {
        this.activity = activity;
        this.monthPriceView = monthPriceView;
        this.monthTrialView = monthTrialView;
        this.monthTitleView = monthTitleView;
        this.monthContainer = monthContainer;
        this.yearPriceView = yearPriceView;
        this.yearTrialView = yearTrialView;
        this.yearTitleView = yearTitleView;
        this.yearContainer = yearContainer;
    }


    @Override
    public final void onPurchasesUpdated(int responseCode, List purchases) {
        int source = SubscriptionActivity.SOURCE_NONE;
        SubscriptionActivity activity = this.activity;
        activity.addSubResult(responseCode, purchases);
        Iterator iterator = purchases.iterator();
        // These flags record that a product was seen even if its offer was unusable, so an
        // offerless product is hidden by its own branch but not reported as empty.
        boolean hasMonth = false;
        boolean hasYear = false;

        // The outer loop runs once: the inner loop drains the iterator and the method returns
        // right after.
        while (true) {
            TextView priceView;
            while (iterator.hasNext()) {
                Product product = (Product) iterator.next();
                String productId = product.productId;
                TextView trialView;
                if (activity.getString(R.string.a27).equals(product.productId)) {
                    hasMonth = true;
                    // A null or empty offer list, or a null first offer, hides the monthly card as
                    // GONE.
                    if (product.offers != null && product.offers.size() > 0 && product.offers.get(0) != null) {
                        Iterator phaseIterator = ((SubscriptionOffer) product.offers.get(0)).pricing.phases.iterator();

                        while (phaseIterator.hasNext()) {
                            PricePhase phase = (PricePhase) phaseIterator.next();
                            // Billing periods are ISO 8601 durations: P1M is a month, P3D three
                            // days and P1Y a year. Other periods are ignored, and if two phases
                            // share a period the later one's text stays.
                            if (phase.billingPeriod.equals("P1M")) {
                                priceView = this.monthPriceView;
                                String price = phase.formattedPrice;
                                priceView.setText(price);
                            } else if (phase.billingPeriod.equals("P3D")) {
                                trialView = this.monthTrialView;
                                // The trial view may be absent, unlike the price and title views,
                                // which are used unchecked.
                                if (trialView != null) {
                                    trialView.setText(R.string.qt);
                                }
                            }
                        }

                        this.monthTitleView.setText(R.string.uw);
                        // Mode 2 makes the click log Month events.
                        this.monthContainer.setOnClickListener(new PurchaseClickListener(activity, product, 2));
                    } else {
                        this.monthContainer.setVisibility(8);
                    }
                } else {
                    String yearProductId = activity.getString(R.string.a2_);
                    String value = product.productId;
                    if (yearProductId.equals(value)) {
                        hasYear = true;
                        if (product.offers != null && product.offers.size() > 0 && product.offers.get(0) != null) {
                            Iterator phaseIterator = ((SubscriptionOffer) product.offers.get(0)).pricing.phases.iterator();

                            while (phaseIterator.hasNext()) {
                                PricePhase phase = (PricePhase) phaseIterator.next();
                                if (phase.billingPeriod.equals("P1Y")) {
                                    priceView = this.yearPriceView;
                                    value = phase.formattedPrice;
                                    priceView.setText(value);
                                } else if (phase.billingPeriod.equals("P3D")) {
                                    trialView = this.yearTrialView;
                                    if (trialView != null) {
                                        trialView.setText(R.string.qt);
                                    }
                                }
                            }

                            this.yearTitleView.setText(R.string.a44);
                            // Mode 3 falls to the listener's yearly branch.
                            this.yearContainer.setOnClickListener(new PurchaseClickListener(activity, product, 3));
                        } else {
                            this.yearContainer.setVisibility(8);
                        }
                    }
                }
            }

            // Example: a list holding only the monthly product leaves hasYear false, so the yearly
            // card is hidden and YearPurchaseIsEmpty is logged.
            if (!hasMonth) {
                AnalyticsLogger.logEvent("MonthPurchaseIsEmpty");
                this.monthContainer.setVisibility(8);
            }

            if (!hasYear) {
                AnalyticsLogger.logEvent("YearPurchaseIsEmpty");
                this.yearContainer.setVisibility(8);
            }

            return;
        }
    }
}
