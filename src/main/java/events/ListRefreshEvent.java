package events;

/**
 * Posted when a home setting changed (calendar or settings shortcut shown).
 */
public class ListRefreshEvent {
}
