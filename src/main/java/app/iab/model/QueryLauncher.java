/*
 * Runs one step of the purchase query sequence on an AdSettingsHolder, selected by mode: 0 queries
 * in-app purchases, 1 queries subscriptions, and any other mode starts SupportCheckCoroutine and
 * then posts both queries. invoke always delegates to execute, whatever the mode, and returns
 * Unit.
 */
package app.iab.model;

import hb.b_2;
import hh.k0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ma.z_2;

public final class QueryLauncher extends Lambda implements Function0 {
    public final int mode;
    public final AdSettingsHolder manager;

    public QueryLauncher(AdSettingsHolder adSettingsHolder, int mode) {
        super(0);
        this.mode = mode;
        this.manager = adSettingsHolder;
    }

    public final void execute() {
        int i = this.mode;
        AdSettingsHolder adSettingsHolder = this.manager;
        switch (i) {
            case 0:
                AdSettingsHolder.queryPurchases(adSettingsHolder, "inapp", "purchase_in_app_item_product");
                return;
            case 1:
                AdSettingsHolder.queryPurchases(adSettingsHolder, "subs", "purchase_subs_product");
                return;
            default:
                // Starts the feature-support check for the same holder before the two queries are
                // posted.
                z_2.E(b_2.b(), k0_2.a, new SupportCheckCoroutine(adSettingsHolder, null), 2);

                adSettingsHolder.getClass();
                // Posting modes 0 and 1 fans a default-mode launcher out into one in-app query and
                // one subscription query, each run through postTask.
                adSettingsHolder.postTask(new QueryLauncher(adSettingsHolder, 0));
                adSettingsHolder.postTask(new QueryLauncher(adSettingsHolder, 1));
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
