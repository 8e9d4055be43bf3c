package events;

/**
 * Posted around a media pick or backup, when the app leaves for another screen and comes back.
 */
public class MediaEvent {
}
