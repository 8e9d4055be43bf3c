package registry;

import java.util.ArrayList;

/**
 * Listeners registered for a process; callers lock on the registry while changing items.
 */
public final class ListenerRegistry {
    public final ArrayList<Object> items = new ArrayList<>();
}
