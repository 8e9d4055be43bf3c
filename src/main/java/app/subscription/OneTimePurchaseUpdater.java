/*
 * Listens for product query results and fills in the one-time purchase card of the subscription
 * screen. Each result is first handed to the activity's addSubResult; an empty list hides the
 * card, and otherwise only the product whose id equals R.string.xh is used. With a one-time offer
 * it shows the price, title, optional trial text and badge, wires purchase clicks on the card and
 * the loading view, and restarts the pulse and Lottie highlight. Without an offer the card is made
 * invisible.
 */
package app.subscription;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;

import analytics.AnalyticsLogger;

import anim.UserAction;

import billing.PurchasesListener;

import interpolators.SmoothInterpolator;

import java.util.Iterator;
import java.util.List;

import products.OneTimeOffer;
import products.Product;

public final class OneTimePurchaseUpdater implements PurchasesListener {
    public final SubscriptionActivity activity;
    public final TextView titleView;
    public final View container;
    public final TextView priceView;
    public final TextView trialView;

    public OneTimePurchaseUpdater(SubscriptionActivity activity, View container, TextView priceView, TextView titleView, TextView trialView) {
        this.activity = activity;
        this.container = container;
        this.priceView = priceView;
        this.titleView = titleView;
        this.trialView = trialView;
    }

    @Override
    public final void onPurchasesUpdated(int responseCode, List purchases) {
        int source = SubscriptionActivity.SOURCE_NONE;
        SubscriptionActivity activity = this.activity;
        // The activity receives the raw result before any view is touched, even when the list is
        // empty.
        activity.addSubResult(responseCode, purchases);
        // Only an empty list hides the card as GONE (8); a non-empty list lacking the matching id
        // leaves the card as it was.
        if (purchases.size() == 0) {
            AnalyticsLogger.logEvent("OneTimePurchaseIsEmpty");
            this.container.setVisibility(8);
        } else {
            Iterator iterator = purchases.iterator();

            while (iterator.hasNext()) {
                Product product = (Product) iterator.next();
                String productId = product.productId;
                OneTimeOffer offer = product.oneTimeOffer();
                LottieAnimationView lottieView;
                if (activity.getString(R.string.xh).equals(product.productId)) {
                    if (offer != null) {
                        this.priceView.setText(offer.formattedPrice);
                        this.titleView.setText(R.string.xi);
                        TextView trialView = this.trialView;
                        if (trialView != null) {
                            trialView.setText(R.string.sl);
                        }

                        ImageView badgeView = (ImageView) activity.findViewById(R.id.aap);
                        if (badgeView != null) {
                            badgeView.setVisibility(0);
                        }

                        // Modes 0 and 1 both launch this product's purchase and log it as
                        // Permanent, one for the card and one for the loading view.
                        this.container.setOnClickListener(new PurchaseClickListener(activity, product, 0));
                        View loadingView = activity.loadingView;
                        if (loadingView != null) {
                            loadingView.setOnClickListener(new PurchaseClickListener(activity, product, 1));
                            if (activity.loadingView != null && activity.lottieView != null) {
                                // The previous animator is cancelled and the Lottie view stopped
                                // and hidden first, so repeated results do not stack running
                                // animations.
                                Animator previousAnimator = activity.animator;
                                if (previousAnimator != null) {
                                    previousAnimator.cancel();
                                    activity.animator = null;
                                }

                                lottieView = activity.lottieView;
                                if (lottieView != null) {
                                    lottieView.c();
                                    activity.lottieView.setVisibility(8);
                                }

                                // Animations are not restarted once the activity is finishing or
                                // destroyed.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    // Endless gentle pulse of the button plus the looping Lottie highlight
                                    PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 1.05F, 1.0F);
                                    PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 1.05F, 1.0F);
                                    // Scale goes from 1.0 to 1.05 and back over 2250 ms, a 5
                                    // percent swell per cycle; repeat mode 1 is RESTART and count
                                    // -1 is INFINITE.
                                    activity.animator = ObjectAnimator.ofPropertyValuesHolder(activity.loadingView, scaleX, scaleY);
                                    activity.animator.setInterpolator(new SmoothInterpolator());
                                    activity.animator.setDuration(2250L);
                                    activity.animator.setRepeatMode(1);
                                    activity.animator.setRepeatCount(-1);
                                    activity.animator.start();
                                    activity.lottieView.setVisibility(0);
                                    activity.lottieView.setRepeatMode(1);
                                    activity.lottieView.setRepeatCount(-1);
                                    lottieView = activity.lottieView;
                                    UserAction playAction = UserAction.PLAY_OPTION;
                                    lottieView.z.add(playAction);
                                    activity.lottieView.t.j();
                                }
                            }
                        }
                    } else {
                        // INVISIBLE (4) rather than GONE, so the card keeps its layout space while
                        // hidden.
                        this.container.setVisibility(4);
                    }
                }
            }
        }

    }
}
