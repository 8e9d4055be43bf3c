/*
 * A deferred task that uses the stored context when it runs. Type 0 initializes an AdManager and
 * any other type preloads an AdInstance. target must match the type, or the cast throws
 * ClassCastException.
 */
package app.loader;

import android.content.Context;

import app.ads.manager.AdInstance;
import app.ads.manager.AdManager;
import app.init.Task;

public final class ContextTask extends Task {

    public final int type;
    public final Context context;
    public final Object target;

    public ContextTask(int type, Context context, Object target) {
        this.type = type;
        this.context = context;
        this.target = target;
    }

    @Override
    public void execute() {
        final Context context = this.context;
        final Object target = this.target;
        switch (this.type) {
            case 0:
                ((AdManager) target).initialize(context);
                return;
            default:
                ((AdInstance) target).preload(context);
        }
    }
}
