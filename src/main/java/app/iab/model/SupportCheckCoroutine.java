/*
 * Coroutine body that asks the manager's billing client about two features and records the outcome
 * in SharedPreferences under product_detail_support. A -2 result from either check stores false, a
 * 0 from both stores true, and any other combination leaves the stored value as it was. When the
 * stored value ends up different from what it was before the check, a mode 0 ListenerNotifier is
 * posted so that listeners get onReady. A missing billing client or preferences object ends the
 * body in throw null.
 */
package app.iab.model;

import android.content.SharedPreferences;

import hb.b_2;
import hh.b0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import q7.h_2;
import r3.c_2;
import r3.i_2;

public final class SupportCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSettingsHolder manager;

    public SupportCheckCoroutine(AdSettingsHolder adSettingsHolder, Continuation continuation) {
        super(2, continuation);
        this.manager = adSettingsHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportCheckCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh coroutine bound to the same manager and runs its body directly,
        // discarding its result and returning Unit.
        SupportCheckCoroutine coroutine = (SupportCheckCoroutine) create(
                (b0_2) obj,
                (Continuation) continuation
        );

        Unit unit = Unit.INSTANCE;
        // The body makes no suspending calls, so this one call runs the whole check.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h_2.u0(obj);
        AdSettingsHolder adSettingsHolder = this.manager;
        c_2 iabClient = adSettingsHolder.billingClient;

        if (iabClient != null) {
            i_2 isFeatureSupported = iabClient.a("fff");
            b_2.k(isFeatureSupported, "isFeatureSupported(...)");

            c_2 iabClient2 = adSettingsHolder.billingClient;
            if (iabClient2 != null) {
                i_2 isFeatureSupported2 = iabClient2.a(
                        "subscriptions");

                b_2.k(isFeatureSupported2,
                        "isFeatureSupported(...)");

                SharedPreferences sharedPreferences = adSettingsHolder.prefs;
                if (sharedPreferences == null) {
                    b_2.N("SP");
                    throw null;
                }

                // Read before any write and defaulting to false, so the comparison at the end can
                // detect a change.
                boolean wasSupported = sharedPreferences.getBoolean("product_detail_support", false);

                // For example, codes (0, -2) store false, (0, 0) store true and (0, 3) write
                // nothing.
                if (isFeatureSupported.a == -2
                        || isFeatureSupported2.a == -2) {

                    SharedPreferences sharedPreferences2 = adSettingsHolder.prefs;
                    if (sharedPreferences2 != null) {
                        sharedPreferences2.edit().putBoolean("product_detail_support", false).apply();
                    } else {
                        b_2.N("SP");
                        throw null;
                    }
                } else if (isFeatureSupported.a == 0
                        && isFeatureSupported2.a == 0) {

                    SharedPreferences sharedPreferences3 = adSettingsHolder.prefs;
                    if (sharedPreferences3 != null) {
                        sharedPreferences3.edit().putBoolean("product_detail_support", true).apply();
                    } else {
                        b_2.N("SP");
                        throw null;
                    }
                }
                SharedPreferences sharedPreferences4 = adSettingsHolder.prefs;
                if (sharedPreferences4 != null) {
                    // Notify listeners only when the stored support flag changed.
                    if (wasSupported != sharedPreferences4.getBoolean("product_detail_support", false)) {
                        adSettingsHolder.handler.post(new ListenerNotifier(adSettingsHolder, 0));
                    }
                    return Unit.INSTANCE;
                } else {
                    b_2.N("SP");
                    throw null;
                }
            }
        } else {
            b_2.N("mBillingClient");
            throw null;
        }
        // Reached when the second read of billingClient finds it null.
        b_2.N("mBillingClient");
        throw null;
    }
}
