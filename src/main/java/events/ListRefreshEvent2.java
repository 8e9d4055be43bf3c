package events;

/**
 * Posted after the trash was emptied.
 */
public class ListRefreshEvent2 {
}
