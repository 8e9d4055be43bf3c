/*
 * Wraps a product load for an AdSettingsHolder as a no-argument function. Invoking it calls load
 * with the stored listener, a starting attempt of 0, and the type "inapp" for mode 0 or "subs" for
 * any other mode, then returns Unit.
 */
package app.iab.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import r5.ResultListener;

public final class QueryTask extends Lambda implements Function0 {
    public final int mode;
    public final AdSettingsHolder manager;
    public final ResultListener listener;

    public QueryTask(AdSettingsHolder adSettingsHolder, ResultListener resultListener, int mode) {
        super(0);
        this.mode = mode;
        this.manager = adSettingsHolder;
        this.listener = resultListener;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AdSettingsHolder adSettingsHolder = this.manager;
        ResultListener resultListener = this.listener;
        int i = this.mode;

        // The outer and inner switches test the same value, so both outer branches act alike; for
        // example, mode 1 reaches the inner default and loads "subs".
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // Attempt 0 marks a first try; RetryRunnable later calls load with its own
                        // stored count.
                        adSettingsHolder.load("inapp", resultListener, 0);
                        break;
                    default:
                        adSettingsHolder.load("subs", resultListener, 0);
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        adSettingsHolder.load("inapp", resultListener, 0);
                        break;
                    default:
                        adSettingsHolder.load("subs", resultListener, 0);
                        break;

                }
                return unit;
        }
    }
}
