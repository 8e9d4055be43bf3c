/*
 * Advances the shared BatchState completion counter on each finished step and forwards onStepDone
 * to the wrapped shutdown callback once the count reaches the number of items.
 */
package app.batch;

import app.callback.Callback;
import app.init.ShutdownCallback;

public final class ProgressCallback implements Callback
{
    public final Callback next;

    public ProgressCallback(ShutdownCallback shutdownCallback)
    {
        this.next = shutdownCallback;
    }

    @Override
    public final void onStepDone()
    {
        BatchState.completed++;
        // Because of >=, each step after the total is reached forwards again; with no items, the
        // first step already forwards.
        if (BatchState.completed >= BatchState.items.size() && this.next != null) {
            this.next.onStepDone();
        }
    }
}
