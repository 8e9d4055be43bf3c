/*
 * Runs when ad initialization completes. It marks AppInitializer initialized, tells four
 * providers, attaches every context queued before completion to the provider its type code
 * selects, then empties the queue and fires the registered listeners.
 */
package app.init;

import android.content.Context;

import callback.Callback;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import provider.AdProvider;

import app.shared.SharedInstances;

import app.loader.LoaderConfig;

import app.ads.AdUtils;

public final class ShutdownCallback implements Callback {
    @Override
    public final void shutdown() {
        // The flag is set first, so initOrQueue calls from this point on attach directly instead
        // of queueing.
        AppInitializer.initialized = true;

        AdProvider.getInstance().onInitialized();
        LoaderConfig.INSTANCE.onInitialized();
        AdUtils.provider.onInitialized();
        SharedInstances.instance.onInitialized();

        for (ContextHolder task : (ArrayList<ContextHolder>) AppInitializer.pendingTasks) {
            ContextTask contextTask = (ContextTask) task;
            Context context = contextTask.context;
            // Codes 0, 1 and 2 pick fixed providers, and any other code goes to AdUtils.provider;
            // initOrQueue itself only queues code 0.
            switch (contextTask.taskType) {
                case 0:
                    AdProvider.getInstance().attach(context);
                    break;
                case 1:
                    SharedInstances.instance.attach(context);
                    break;
                case 2:
                    LoaderConfig.INSTANCE.attach(context);
                    break;
                default:
                    AdUtils.provider.attach(context);
                    break;
            }
        }

        // Queued tasks are discarded once they are attached, and listeners run last, after every
        // provider has its contexts.
        AppInitializer.pendingTasks.clear();
        for (Callback listener : (CopyOnWriteArrayList<Callback>) AppInitializer.listeners) {
            listener.shutdown();
        }
    }
}
