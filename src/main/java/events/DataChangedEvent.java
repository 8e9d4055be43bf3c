package events;

/**
 * Posted after notes changed, so category counts are read again.
 */
public class DataChangedEvent {
}
