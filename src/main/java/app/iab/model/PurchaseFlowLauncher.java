/*
 * Builds the purchase parameters for a single product and launches the billing purchase flow from
 * the given activity when invoked. It picks an offer token from the product details, checks that
 * the details are present and, for subscriptions, that the token is too, then wraps the result in
 * a one-item list and hands the built request to the manager's billing client. Failures while
 * building or launching the request are printed and reported with a toast; the earlier checks sit
 * outside that catch.
 */
package app.iab.model;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;
import com.google.android.gms.internal.play_billing.zzaa;

import java.util.ArrayList;
import java.util.List;

import hb.b_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import r3.n_2;
import r3.o_2;

public final class PurchaseFlowLauncher extends Lambda implements Function0 {
    public final o_2 productDetails;
    public final int offerIndex;
    public final AdSettingsHolder manager;
    public final Activity activity;

    public PurchaseFlowLauncher(o_2 productDetails, AdSettingsHolder adSettingsHolder, SubscriptionActivity subscriptionActivity) {
        super(0);
        this.productDetails = productDetails;
        // Always 0, so the first subscription offer is the one purchased.
        this.offerIndex = 0;
        this.manager = adSettingsHolder;
        this.activity = subscriptionActivity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        ArrayList list = new ArrayList<>();
        r2.c_2 paramsBuilder = new r2.c_2();
        o_2 productDetails = this.productDetails;
        // Subscriptions take the offer token of the selected offer.
        if (b_2.e("subs", productDetails.d)) {
            List subscriptionOfferDetails = productDetails.h;

            if (subscriptionOfferDetails != null) {
                // The offer list must hold at least offerIndex + 1 entries, or get throws.
                n_2 offer = (n_2) subscriptionOfferDetails.get(offerIndex);

                if (offer != null) {
                    String offerToken = offer.a;

                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException(
                                "offerToken can not be empty");
                    }
                    paramsBuilder.n = offerToken;
                }
            }
        }
        paramsBuilder.m = productDetails;
        // When a() returns non-null, its b value, if non-null, overwrites the offer token chosen
        // above.
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String offerToken2 = productDetails.a().b;

            if (offerToken2 != null) {
                paramsBuilder.n = offerToken2;
            }
        }

        o_2 productDetails2 = (o_2) paramsBuilder.m;
        zzaa.zzc(productDetails2, "ProductDetails is required for constructing ProductDetailsParams.");

        // A non-null offer list marks a subscription here, and such products need an offer token.
        if (((o_2) paramsBuilder.m).h != null) {
            String offerToken3 = (String) paramsBuilder.n;
            zzaa.zzc(offerToken3,
                    "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }

        r3.e_2 product = new r3.e_2(paramsBuilder);

        list.add(product);

        try {
            r3.d_2 mPurchasesUpdatedListener = new r3.d_2();
            r3.f_2 subscriptionUpdate = new r3.f_2();
            subscriptionUpdate.a = 0;
            subscriptionUpdate.b = true;

            mPurchasesUpdatedListener.r = subscriptionUpdate;
            mPurchasesUpdatedListener.p = new ArrayList(list);

            r3.g_2 build = mPurchasesUpdatedListener.a();
            r3.c_2 iabClient = this.manager.billingClient;

            // Without a billing client this branch ends in throw null, and an exception raised
            // here is caught below and shown as the toast.
            if (iabClient != null) {
                iabClient.c(activity, build);
            } else {
                b_2.N("mBillingClient");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.rs, 0).show();
        }
        return Unit.INSTANCE;
    }
}
