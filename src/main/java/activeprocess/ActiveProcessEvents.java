package activeprocess;

import registry.ListenerRegistry;

/**
 * Listeners of the :active process's events (its billing strategy and the backup module).
 */
public final class ActiveProcessEvents {
    public static final ListenerRegistry listeners = new ListenerRegistry();

    private ActiveProcessEvents() {
    }
}
