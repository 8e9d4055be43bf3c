package events;

/**
 * Posted when the theme background setting changed; the home screen is created again.
 */
public class SettingsEvent {
}
