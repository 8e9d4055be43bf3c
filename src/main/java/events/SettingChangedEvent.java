package events;

/**
 * Posted when a list setting (note sort, date format...) changed; the list runs its query again.
 */
public class SettingChangedEvent {
}
