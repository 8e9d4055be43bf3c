package events;

/**
 * Posted after notes were moved to the trash (trashed true) or restored from it.
 */
public class TrashEvent {
    public boolean trashed;
}
