// Stand-in for Firebase Remote Config's "activate after fetch" step renamed into this package.
package config;

import tasks.PendingTask;
import tasks.SuccessContinuation;

public final class ActivateStep implements SuccessContinuation<Object, Boolean> {
    public final ConfigManager manager;

    public ActivateStep(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public PendingTask<Boolean> then(Object result) {
        return manager.activate();
    }
}
