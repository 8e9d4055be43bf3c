package events;

/**
 * Posted when the title-only list setting changed.
 */
public class TitleModeEvent {
}
