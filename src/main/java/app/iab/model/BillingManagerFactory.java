/*
 * Supplies a fresh AdSettingsHolder on each invoke, and exposes one shared INSTANCE so it can be
 * passed wherever a no-argument Kotlin function is expected.
 */
package app.iab.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BillingManagerFactory extends Lambda implements Function0 {
    public static final BillingManagerFactory INSTANCE = new BillingManagerFactory(0);

    public BillingManagerFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new AdSettingsHolder();
    }
}
