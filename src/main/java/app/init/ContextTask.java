/*
 * Pairs a context with a task type code, which ShutdownCallback uses to pick the provider the
 * context is attached to.
 */
package app.init;

import android.content.Context;

public final class ContextTask extends ContextHolder {
    public final int taskType;

    public ContextTask(Context context, int i) {
        this.taskType = i;
        this.context = context;
    }
}
